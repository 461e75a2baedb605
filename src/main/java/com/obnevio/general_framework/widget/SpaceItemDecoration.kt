package com.obnevio.general_framework.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between a list's items: [space] px between neighbours (between rows and columns in a
 * grid), and [edge] px before the first and after the last item.
 */
class SpaceItemDecoration(private val space: Int, private val edge: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        when (val manager = parent.layoutManager) {
            is GridLayoutManager -> {
                val spans = manager.spanCount
                val column = position % spans
                outRect.left = column * space / spans
                outRect.right = space - (column + 1) * space / spans
                outRect.top = if (position < spans) edge else space
                if (position >= count - (count - 1) % spans - 1) outRect.bottom = edge
            }
            is LinearLayoutManager -> {
                val before = if (position == 0) edge else space
                val after = if (position == count - 1) edge else 0
                if (manager.orientation == RecyclerView.HORIZONTAL) outRect.set(before, 0, after, 0)
                else outRect.set(0, before, 0, after)
            }
            else -> outRect.set(0, 0, 0, 0)
        }
    }
}
