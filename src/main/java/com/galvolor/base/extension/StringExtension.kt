package com.galvolor.base.extension

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.StringRes

/**
 * Text helpers: string resources with arguments, highlighted keywords, tolerant number parsing.
 */
const val DEFAULT_KEYWORD_COLOR = 0xFF007AFF.toInt()

/** the string resource formatted with [args] */
fun @receiver:StringRes Int.resFormat(context: Context, vararg args: Any?): String = context.getString(this, *args)

@JvmName("resFormatOf")
fun resFormat(@StringRes res: Int, context: Context, vararg args: Any?): String = res.resFormat(context, *args)

/**
 * Colours every occurrence of [keyword] with [color]; with [onClick] the keyword also becomes a
 * link (the TextView then needs a LinkMovementMethod). A blank keyword changes nothing.
 */
fun SpannableString.keywordClickable(
    keyword: String?,
    color: Int = DEFAULT_KEYWORD_COLOR,
    onClick: ((String) -> Unit)? = null
): SpannableString {
    if (keyword.isNullOrEmpty()) return this
    var start = indexOf(keyword)
    while (start >= 0) {
        val end = start + keyword.length
        if (onClick == null) {
            setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick(keyword)

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = false
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        start = indexOf(keyword, end)
    }
    return this
}

/** this text as a number, or [default] when it is null or not a number */
fun String?.toDoubleWithDefault(default: Double = 0.0): Double = this?.trim()?.toDoubleOrNull() ?: default
