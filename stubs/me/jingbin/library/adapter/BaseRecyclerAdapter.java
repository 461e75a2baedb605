// Stand-in for ByRecyclerView's BaseRecyclerAdapter (me.jingbin.library.adapter; no registry
// serves the library): a single-layout adapter over a list; subclasses fill each row in bindView.
package me.jingbin.library.adapter;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

/** Adapter of rows inflated from one layout, one per item of its list. */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseByViewHolder<T>> {

    private final int layoutId;
    private List<T> data;
    private RecyclerView recyclerView;

    public BaseRecyclerAdapter(@LayoutRes int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    protected abstract void bindView(BaseByViewHolder<T> holder, T bean, int position);

    @NonNull
    @Override
    public BaseByViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseByViewHolder<>(parent, layoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseByViewHolder<T> holder, int position) {
        bindView(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() { return data.size(); }

    public List<T> getData() { return data; }

    /** Replaces the list (it is kept, not copied; null means empty) and starts load-more over. */
    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        if (recyclerView instanceof ByRecyclerView) ((ByRecyclerView) recyclerView).resetLoadMore();
        notifyDataSetChanged();
    }

    /** Appends to the list. */
    public void addData(List<T> more) {
        if (more == null || more.isEmpty()) return;
        int start = data.size();
        data.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView rv) { recyclerView = rv; }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView rv) { recyclerView = null; }
}
