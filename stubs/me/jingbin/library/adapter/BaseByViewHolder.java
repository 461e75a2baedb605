// Stand-in for ByRecyclerView's BaseByViewHolder (me.jingbin.library.adapter; no registry serves
// the library): a ViewHolder that caches the views of its row and has small setters for them.
package me.jingbin.library.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.jingbin.library.ByRecyclerView;

/** Holder of one row of a {@link BaseRecyclerAdapter}. */
public class BaseByViewHolder<T> extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseByViewHolder(@NonNull View itemView) { super(itemView); }

    public BaseByViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public BaseByViewHolder<T> setText(@IdRes int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    /** VISIBLE or INVISIBLE. */
    public BaseByViewHolder<T> setVisible(@IdRes int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** VISIBLE or GONE. */
    public BaseByViewHolder<T> setGone(@IdRes int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Clicks on the view go to the list's OnItemChildClickListener with this row's position. */
    public BaseByViewHolder<T> addOnClickListener(@IdRes int viewId) {
        getView(viewId).setOnClickListener(v -> {
            ViewParent parent = itemView.getParent();
            int position = getAbsoluteAdapterPosition();
            if (parent instanceof ByRecyclerView && position != RecyclerView.NO_POSITION) {
                ByRecyclerView.OnItemChildClickListener listener =
                        ((ByRecyclerView) parent).getOnItemChildClickListener();
                if (listener != null) listener.onItemChildClick(v, position);
            }
        });
        return this;
    }
}
