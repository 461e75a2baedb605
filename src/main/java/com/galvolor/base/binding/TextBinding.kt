package com.galvolor.base.binding

import android.widget.EditText
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.galvolor.base.R
import com.galvolor.base.listener.SimpleTextWatcher

/**
 * Binding adapters for text views.
 */
object TextBinding {
    /** the text of a string resource; null or 0 clears the text */
    @JvmStatic
    @BindingAdapter("textResId")
    fun bindingTextResId(view: TextView, resId: Int?) {
        view.text = if (resId == null || resId == 0) null else view.context.getString(resId)
    }

    /** one watcher per view: a new one replaces the one bound before */
    @JvmStatic
    @BindingAdapter("textChangedListener")
    fun bindingTextChangedListener(view: EditText, watcher: SimpleTextWatcher?) {
        (view.getTag(R.id.base_text_watcher) as? SimpleTextWatcher)?.let { view.removeTextChangedListener(it) }
        view.setTag(R.id.base_text_watcher, watcher)
        watcher?.let { view.addTextChangedListener(it) }
    }
}
