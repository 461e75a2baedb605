// Stand-in for ByRecyclerView (me.jingbin.library, youlookwhat/ByRecyclerView; no registry serves
// it): a RecyclerView with pull-to-refresh (pulling the list down from its top), load-more (reaching
// the end while scrolling down), an empty view shown while the adapter has no data, and item and
// item-child click listeners. The list's adapter is wrapped; getAdapter() returns the caller's own.
package me.jingbin.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** RecyclerView with pull-to-refresh, load-more, an empty view and click listeners. */
public class ByRecyclerView extends RecyclerView {

    public interface OnRefreshListener { void onRefresh(); }

    public interface OnLoadMoreListener { void onLoadMore(); }

    public interface OnItemClickListener { void onClick(View v, int position); }

    public interface OnItemChildClickListener { void onItemChildClick(View view, int position); }

    private static final int TYPE_EMPTY = -0x7fff_0001;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener itemChildClickListener;
    private boolean refreshing, loadingMore, noMoreData, emptyEnabled;
    private int emptyLayoutId;
    private Adapter original;
    private final WrapAdapter wrap = new WrapAdapter();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // new or changed data ends a load-more that is in progress
            loadingMore = false;
            wrap.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int start, int count) { onChanged(); }

        @Override
        public void onItemRangeInserted(int start, int count) { onChanged(); }

        @Override
        public void onItemRangeRemoved(int start, int count) { onChanged(); }

        @Override
        public void onItemRangeMoved(int from, int to, int count) { onChanged(); }
    };
    private final float pullDistance;
    private float downY = -1;

    public ByRecyclerView(@NonNull Context context) { this(context, null); }

    public ByRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) { this(context, attrs, 0); }

    public ByRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pullDistance = 64 * context.getResources().getDisplayMetrics().density;
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (dy > 0 && loadMoreListener != null && !loadingMore && !noMoreData && !refreshing
                        && original != null && original.getItemCount() > 0 && !canScrollVertically(1)) {
                    loadingMore = true;
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (original != null) {
            super.setAdapter(null);
            original.unregisterAdapterDataObserver(observer);
        }
        original = adapter;
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        super.setAdapter(adapter == null ? null : wrap);
    }

    /** The adapter the caller set, not the wrapper that adds the empty view. */
    @Nullable
    @Override
    public Adapter getAdapter() { return original; }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (refreshListener != null && !refreshing) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || downY < 0) downY = e.getRawY();
            float pulled = (e.getRawY() - downY) / 2;
            if (action == MotionEvent.ACTION_MOVE) {
                setTranslationY(pulled > 0 && !canScrollVertically(-1) ? Math.min(pulled, pullDistance) : 0);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                boolean release = action == MotionEvent.ACTION_UP && getTranslationY() >= pullDistance;
                animate().translationY(0).start();
                downY = -1;
                if (release) {
                    refreshing = true;
                    noMoreData = false;
                    refreshListener.onRefresh();
                }
            }
        }
        return super.onTouchEvent(e);
    }

    public void setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; }

    public boolean isRefreshEnabled() { return refreshListener != null; }

    public boolean isRefreshing() { return refreshing; }

    public void setRefreshing(boolean refreshing) { this.refreshing = refreshing; }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) { loadMoreListener = listener; }

    public boolean isLoadMoreEnabled() { return loadMoreListener != null; }

    /** The page asked for by onLoadMore has arrived: the next end of the list asks again. */
    public void loadMoreComplete() { loadingMore = false; }

    /** There is nothing more to load: the end of the list no longer calls onLoadMore. */
    public void loadMoreEnd() {
        loadingMore = false;
        noMoreData = true;
    }

    /** A new first page: load-more starts over. */
    public void resetLoadMore() {
        loadingMore = false;
        noMoreData = false;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        wrap.notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) { itemChildClickListener = listener; }

    public OnItemChildClickListener getOnItemChildClickListener() { return itemChildClickListener; }

    /** Sets the layout shown in place of the items while the adapter is empty, and enables it. */
    public void setEmptyView(@LayoutRes int layoutResId) {
        emptyLayoutId = layoutResId;
        setEmptyViewEnabled(true);
    }

    public void setEmptyViewEnabled(boolean enabled) {
        emptyEnabled = enabled;
        wrap.notifyDataSetChanged();
    }

    private boolean showEmpty() {
        return emptyEnabled && emptyLayoutId != 0 && original != null && original.getItemCount() == 0;
    }

    /** The caller's adapter plus one empty-view row while it has no items. */
    @SuppressWarnings("unchecked")
    private final class WrapAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemCount() { return showEmpty() ? 1 : original == null ? 0 : original.getItemCount(); }

        @Override
        public int getItemViewType(int position) { return showEmpty() ? TYPE_EMPTY : original.getItemViewType(position); }

        @Override
        public long getItemId(int position) { return showEmpty() ? NO_ID : original.getItemId(position); }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType != TYPE_EMPTY) return original.onCreateViewHolder(parent, viewType);
            View empty = LayoutInflater.from(parent.getContext()).inflate(emptyLayoutId, parent, false);
            return new ViewHolder(empty) { };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            onBindViewHolder(holder, position, java.util.Collections.emptyList());
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (holder.getItemViewType() == TYPE_EMPTY) return;
            original.onBindViewHolder(holder, position, payloads);
            if (itemClickListener == null) return;
            holder.itemView.setOnClickListener(v -> {
                int p = holder.getAbsoluteAdapterPosition();
                if (p != NO_POSITION) itemClickListener.onClick(v, p);
            });
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (holder.getItemViewType() != TYPE_EMPTY) original.onViewRecycled(holder);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView rv) { if (original != null) original.onAttachedToRecyclerView(rv); }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView rv) { if (original != null) original.onDetachedFromRecyclerView(rv); }
    }
}
