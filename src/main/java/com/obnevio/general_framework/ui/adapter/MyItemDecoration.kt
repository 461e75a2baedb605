/*
 * Overrides nothing, so it adds no offsets or drawing beyond ItemDecoration's defaults.
 */
package com.obnevio.general_framework.ui.adapter

import androidx.recyclerview.widget.RecyclerView

class MyItemDecoration : RecyclerView.ItemDecoration() {

}
