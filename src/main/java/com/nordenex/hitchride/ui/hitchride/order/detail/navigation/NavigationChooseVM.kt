/*
 * Lists the navigation apps found installed and starts navigation to the stored destination with
 * the one the user picks. onCreate builds the rows, and every row shares the selected LiveData. A
 * row click only records the choice; the tvSure click reads it with lat, lng and address, which
 * the dialog fragment sets. Nothing starts until an item has been chosen.
 */
package com.nordenex.hitchride.ui.hitchride.order.detail.navigation

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.nordenex.hitchride.BR
import com.nordenex.hitchride.R
import com.nordenex.hitchride.model.et.NavigationType
import com.galvolor.base.adapter.BaseBindingItemAdapter
import com.galvolor.base.vm.BaseAdapterViewModel

class NavigationChooseVM(lifecycle: LifecycleOwner): BaseAdapterViewModel<ItemNavigationChooseBinding>(lifecycle) {

    private val viewModelId: Int = BR.viewModel

    override fun getViewModelId(): Int = viewModelId

    override val layoutManager = LinearLayoutManager(context)

    override val adapter = BaseBindingItemAdapter<ItemNavigationChooseBinding>(lifecycle, R.layout.item_navigation_choose)



    val selected = MutableLiveData<NavigationType>()

    var lat: Double = 0.0
    var lng: Double = 0.0
    var address: String = ""

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // Rows appear in the fixed order GAODE, BAIDU, TENCENT, and only for apps whose
        // isInstalled check passes. With none installed, an empty list is handed to refreshData.
        ArrayList<ItemNavigationChooseBinding>().run {
            if (NavigationType.GAODE.isInstalled(context))
                add(ItemNavigationChooseBinding(NavigationType.GAODE, selected))

            if (NavigationType.BAIDU.isInstalled(context))
                add(ItemNavigationChooseBinding(NavigationType.BAIDU, selected))

            if (NavigationType.TENCENT.isInstalled(context))
                add(ItemNavigationChooseBinding(NavigationType.TENCENT, selected))

            refreshData(true, this)
        }
    }

    override fun onSingleClick(v: View?) {
        when(v?.id) {
            R.id.tvSure -> checkStartNavigation()
        }
    }

    /**
     * Replaces any earlier choice, so selecting twice keeps only the last.
     */
    override fun onItemClick(itemBinding: ItemNavigationChooseBinding, view: View, position: Int) {
        selected.value = itemBinding.item
    }

    /**
     * With no selection this does nothing and the dialog stays open. Otherwise the chosen type
     * opens navigation with the values present at click time, and then dismissFragment is called.
     */
    private fun checkStartNavigation() {
        selected.value?.run {
            openNavigation(context = context, dlat = lat, dlon = lng, dname = address)
            dismissFragment()
        }
    }
}
