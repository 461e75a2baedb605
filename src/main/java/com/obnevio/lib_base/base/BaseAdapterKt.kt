/*
 * Inflates item_tab_title into parent without attaching it, sets its text and returns it; the root
 * must be a TextView.
 */
@file:JvmName("BaseAdapterKt")

package com.obnevio.lib_base.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.obnevio.lib_base.R

fun getTabView(context: Context, text: String, parent: ViewGroup): TextView {
    return LayoutInflater.from(context).inflate(R.layout.item_tab_title, parent, false)
        .apply {
            this as TextView
            this.text = text
        } as TextView
}
