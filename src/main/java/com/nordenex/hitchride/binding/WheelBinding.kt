/*
 * Supplies data-binding adapters that feed items into a WheelView or a LinkageWheelLayout and
 * attach a linkage selection listener. The two data adapters share the name setLinkageProvider and
 * are told apart by the type of their view parameter.
 */
package com.nordenex.hitchride.binding

import androidx.databinding.BindingAdapter

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout
import com.github.gzuliyujiang.wheelview.widget.WheelView

class WheelBinding {
    companion object {

        @JvmStatic
        @BindingAdapter(value = ["wheelData"], requireAll = false)
        fun setLinkageProvider(wheelView: WheelView, wheelData: List<*>?) {
            // A null list is skipped, so the wheel keeps whatever data it already had rather than
            // being cleared.
            if (wheelData != null) {
                wheelView.setData(wheelData)
            }
        }

        @JvmStatic
        @BindingAdapter(value = ["linkageProvider"], requireAll = false)
        fun setLinkageProvider(linkageWheelLayout: LinkageWheelLayout, linkageProvider: LinkageProvider?) {
            // A null provider is skipped in the same way, whereas the listener adapter below
            // forwards null unchanged.
            if (linkageProvider != null) {
                linkageWheelLayout.setData(linkageProvider)
            }
        }

        @JvmStatic
        @BindingAdapter(value = ["onLinkageSelectedListener"], requireAll = false)
        fun setOnLinkageSelectedListener(linkageWheelLayout: LinkageWheelLayout, onLinkageSelectedListener: OnLinkageSelectedListener?) {
            linkageWheelLayout.setOnLinkageSelectedListener(onLinkageSelectedListener)
        }
    }
}
