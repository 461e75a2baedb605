package com.obnevio.general_framework.util

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan

/**
 * Styles parts of a text (bold, colour, size, a trailing icon). Each call keeps the spans its
 * input already has, so calls can be nested. A part that does not occur leaves the text as it is.
 */
object SpannableUtil {

    private fun style(text: CharSequence, part: String, all: Boolean, span: () -> Any): SpannableString {
        val result = SpannableString(text)
        if (part.isEmpty()) return result
        var start = text.indexOf(part)
        while (start >= 0) {
            result.setSpan(span(), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (!all) break
            start = text.indexOf(part, start + part.length)
        }
        return result
    }

    /** the first [part] in bold */
    fun textBold(text: CharSequence, part: String) = style(text, part, false) { StyleSpan(Typeface.BOLD) }

    /** every [part] in bold */
    fun textBoldAll(text: CharSequence, part: String) = style(text, part, true) { StyleSpan(Typeface.BOLD) }

    /** the first [part] in [color] */
    fun textColor(text: CharSequence, part: String, color: Int) = style(text, part, false) { ForegroundColorSpan(color) }

    /** every [part] at [sizeDp] dp */
    fun textSize(text: CharSequence, part: String, sizeDp: Int) = style(text, part, true) { AbsoluteSizeSpan(sizeDp, true) }

    /** every [part] in [color] at [sizeDp] dp */
    fun textColorSize(text: CharSequence, part: String, color: Int, sizeDp: Int): SpannableString =
        style(textSize(text, part, sizeDp), part, true) { ForegroundColorSpan(color) }

    /** the text with [drawable] (bounds already set) after it */
    fun textWithDrawable(text: String, drawable: Drawable): SpannableString {
        val result = SpannableString("$text ")
        result.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), text.length, text.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return result
    }
}
