/*
 * Holds one navigation app choice for a row of item_navigation_choose, bound as BR.viewModel, and
 * shares the selected LiveData with the list's other rows; lineVisible defaults to true.
 */
package com.nordenex.hitchride.ui.hitchride.order.detail.navigation

import androidx.lifecycle.MutableLiveData
import com.nordenex.hitchride.BR
import com.nordenex.hitchride.R
import com.nordenex.hitchride.model.et.NavigationType
import com.galvolor.base.adapter.ItemBinding

class ItemNavigationChooseBinding(val item: NavigationType,
                                  val selected: MutableLiveData<NavigationType>,
                                  val lineVisible: Boolean = true
): ItemBinding(BR.viewModel, R.layout.item_navigation_choose)
