package com.galvolor.base.binding

import androidx.databinding.BindingAdapter
import com.galvolor.base.widget.ImageTextView

/**
 * Binding adapters for ImageTextView: its checked state and, per state, icon, text and colour.
 */
object ImageTextBinding {
    @JvmStatic
    @BindingAdapter("checked")
    fun bindingImageText(view: ImageTextView, checked: Boolean) {
        view.isChecked = checked
    }

    /** the checked icon and, when [textRes] is given, the checked text */
    @JvmStatic
    @BindingAdapter(value = ["checkedIcon", "checkedTextRes"], requireAll = false)
    fun bindingImageTextChecked(view: ImageTextView, iconRes: Int, textRes: Int?) {
        view.checkedIconRes = iconRes
        if (textRes != null && textRes != 0) view.checkedText = view.context.getString(textRes)
    }

    /** the normal icon and, when [textRes] is given, the normal text */
    @JvmStatic
    @BindingAdapter(value = ["normalIcon", "normalTextRes"], requireAll = false)
    fun bindingImageTextNormal(view: ImageTextView, iconRes: Int, textRes: Int?) {
        view.normalIconRes = iconRes
        if (textRes != null && textRes != 0) view.normalText = view.context.getString(textRes)
    }

    @JvmStatic
    @BindingAdapter("checkedTextColor")
    fun bindingCheckedTextColor(view: ImageTextView, color: Int) {
        view.checkedTextColor = color
    }

    @JvmStatic
    @BindingAdapter("normalTextColor")
    fun bindingNormalTextColor(view: ImageTextView, color: Int) {
        view.normalTextColor = color
    }

    @JvmStatic
    @BindingAdapter("checkedText")
    fun bindingText(view: ImageTextView, text: String?) {
        view.checkedText = text
    }

    @JvmStatic
    @BindingAdapter("normalText")
    fun bindingTextNormal(view: ImageTextView, text: String?) {
        view.normalText = text
    }
}
