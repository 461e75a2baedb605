/*
 * Shows the user's auto rules as a list loaded through AutoRuleApi, wrapping each AutoRuleInfo in
 * an ItemAutoListActivityBinding row that reports switch toggles back to this view model. Modify
 * opens CreateRuleActivity with the rule id. Delete first asks for confirmation in
 * AutoRuleTipDialogFragment, then sends status -1 and removes the row. Edits made elsewhere arrive
 * through RuleEvent and either reload the list or patch the matching row.
 */
package com.nordenex.hitchride.ui.hitchride.order.auto

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nordenex.hitchride.BR
import com.nordenex.hitchride.R
import com.nordenex.hitchride.api.AutoRuleApi
import com.nordenex.hitchride.event.RuleEvent
import com.nordenex.hitchride.model.req.AutoRuleStatusUpdateReq
import com.nordenex.hitchride.model.resp.AutoRuleInfo
import com.nordenex.hitchride.ui.hitchride.order.auto.create.CreateRuleActivity
import com.nordenex.hitchride.ui.hitchride.order.list.ItemAutoListActivityBinding
import com.nordenex.hitchride.ui.hitchride.order.list.OnSwitchChangedListener
import com.galvolor.base.adapter.BaseBindingItemAdapter
import com.galvolor.base.http.model.IResponse
import com.galvolor.base.model.LoadingType
import com.galvolor.base.vm.BasePageAdapterViewModel

class AutoRuleListVM constructor(lifecycle: LifecycleOwner) : BasePageAdapterViewModel<List<AutoRuleInfo>, ItemAutoListActivityBinding>(lifecycle),
    OnSwitchChangedListener {

    override val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)

    override val adapter = BaseBindingItemAdapter<ItemAutoListActivityBinding>(lifecycle, R.layout.item_auto_rule_list)

    override fun getViewModelId() = BR.viewModel

    override fun onItemChildClick(
        itemBinding: ItemAutoListActivityBinding,
        view: View,
        position: Int
    ) {
        // Only ids returned by getChildClickViewIds are routed here; any other id is ignored.
        when (view.id) {
            R.id.tv_modify -> modify(itemBinding.item)
            R.id.tv_delete -> showDelete(itemBinding)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        refresh(true)
        // An added rule forces a full reload. An edited rule replaces the item of the row with the
        // same id, and nothing happens if no row matches.
        RuleEvent.getRuleAddUpdateEvent().observe(owner) {
            if (it.isAdd) {
                refresh(true)
            } else {
                for (itemAutoListActivityBinding in adapter.data) {
                    if (itemAutoListActivityBinding.item.id == it.ruleInfo.id) {
                        itemAutoListActivityBinding.item = it.ruleInfo
                        adapter.notifyDataSetChanged()
                        // Stops at the first matching id; return@observe leaves only this lambda.
                        return@observe
                    }
                }
            }
        }
    }

    override fun getChildClickViewIds() = intArrayOf(R.id.tv_modify, R.id.tv_delete)

    override suspend fun loadDataBlock(loadingType: LoadingType): IResponse<List<AutoRuleInfo>> {
        return createApi(AutoRuleApi::class.java).getAutoRuleList()
    }

    override fun onLoadSuccess(data: List<AutoRuleInfo>?): MutableList<ItemAutoListActivityBinding> {
        val dataList = mutableListOf<ItemAutoListActivityBinding>()
        // A null response yields an empty list, and each row gets this view model as its switch
        // listener.
        data?.forEach {
            dataList.add(ItemAutoListActivityBinding(it, this))
        }
        return dataList
    }

    override fun onSingleClick(v: View?) {
        when (v?.id) {
            R.id.btn_add_rule -> {
                // With five rows already present, the tip dialog opens in non-delete mode, where
                // confirm does nothing, and the create screen is not started.
                if (adapter.data.size >= 5) {  // 限定最多5条规则
                    showAutoRuleTipDialog(false)
                    return
                }
                CreateRuleActivity.start(context)
            }
        }
    }

    companion object {
        private const val TAG_AUTO_RULE_TIP = "TAG_AUTO_RULE_TIP"
    }

    override fun onSwitchChanged(isChecked: Boolean, item: AutoRuleInfo) {
        // Status 1 means enabled and 0 disabled; delete sends -1 through the same request type.
        val req = AutoRuleStatusUpdateReq(item.id, if (isChecked) 1 else 0)
        // The item's status is changed only on success. On failure the rows are rebound while the
        // status keeps its old value, and no loading indicator is shown.
        launchRequest(
            request = { createApi(AutoRuleApi::class.java).updateStatus(req) },
            success = {
                item.status = if (isChecked) 1 else 0
                adapter.notifyDataSetChanged()
            },
            failure = {
                adapter.notifyDataSetChanged()
            },
            isShowLoading = false
        )
    }

    private fun modify(item: AutoRuleInfo) {
        CreateRuleActivity.start(context, item.id)
    }

    private fun showDelete(item: ItemAutoListActivityBinding) {
        showAutoRuleTipDialog(true, item)
    }

    /**
     * Only on success is the row removed and a toast shown; a loading indicator covers the
     * request.
     */
    fun delete(item: ItemAutoListActivityBinding) {
        val req = AutoRuleStatusUpdateReq(item.item.id, -1)
        launchRequest(
            request = { createApi(AutoRuleApi::class.java).updateStatus(req) },
            success = {
                showToast("删除成功")
                adapter.remove(item)
            },
            isShowLoading = true
        )
    }

    private fun showAutoRuleTipDialog(isDelete: Boolean, item: ItemAutoListActivityBinding? = null) {
        // Nothing is shown when fragmentManager is null. The listener is attached before show, and
        // confirm calls delete only in delete mode with a row.
        fragmentManager?.apply {
            AutoRuleTipDialogFragment.getInstance(isDelete).run {
                onConfirmListener = object: onConfirmListener {
                    override fun onConfirm() {
                        if (isDelete && item != null) {
                            delete(item)
                        }
                    }
                }
                show(this@apply, TAG_AUTO_RULE_TIP)
            }
        }
    }
}
