package com.galvolor.base.binding

import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Binding adapters for margins, seek bars and pagers.
 */
object WidgetBinding {
    /** sets the given margins (px), keeps the others */
    @JvmStatic
    @BindingAdapter(value = ["marginLeft", "marginTop", "marginRight", "marginBottom"], requireAll = false)
    fun bindMargin(view: View, left: Int?, top: Int?, right: Int?, bottom: Int?) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(left ?: params.leftMargin, top ?: params.topMargin, right ?: params.rightMargin, bottom ?: params.bottomMargin)
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("seekBarListener")
    fun bindingSeekBarListener(view: SeekBar, listener: SeekBar.OnSeekBarChangeListener?) {
        view.setOnSeekBarChangeListener(listener)
    }

    @JvmStatic
    @BindingAdapter("viewPager2Adapter")
    fun bindingViewPager2Adapter(view: ViewPager2, adapter: RecyclerView.Adapter<*>?) {
        if (view.adapter !== adapter) view.adapter = adapter
    }
}
