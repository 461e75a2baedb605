/*
 * Chat screen for the messages of one order. start passes the order id, phone and order type as
 * extras, and initData copies them into the view model and the title bar. onNewIntent repeats this
 * for a relaunched order. initListener sends typed text through the view model and observes its
 * scrollToBottom and phoneSuffix LiveData to scroll the list and retitle the bar.
 */
package com.obnevio.general_framework.ui.activity.message

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.obnevio.driver.databinding.ActivityOrderMessageBinding
import com.obnevio.general_framework.util.SpannableUtil
import com.ydzx.driver.R
import com.galvolor.base.activity.BaseStatusActivity
import com.galvolor.base.extension.startSimpleActivity

class OrderMessageActivity : BaseStatusActivity<ActivityOrderMessageBinding, OrderMessageViewModel>() {
    /**
     * Set from the launch extras in initData, or 0 when that extra is missing, and reused when
     * phoneSuffix changes so the redrawn title keeps the same badge.
     */
    private var orderType = 0
    companion object {
        const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
        const val EXTRA_PHONE = "EXTRA_PHONE"//电话尾号
        const val EXTRA_ORDER_TYPE = "EXTRA_ORDER_TYPE"
        @JvmStatic
        fun start(context: Context, orderId: String,phone:String,orderType:Int) {
            startSimpleActivity(context,OrderMessageActivity::class.java, hashMapOf(
                EXTRA_ORDER_ID to orderId,
                EXTRA_PHONE to phone,
                EXTRA_ORDER_TYPE to orderType
            ))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_order_message

    override fun createViewModel(): OrderMessageViewModel = OrderMessageViewModel(this as LifecycleOwner)

    /**
     * A repeated launch takes the new order's extras and reloads it from the first page in place
     * of the current list.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that initData reads the new order's extras and not the
        // first launch's.
        setIntent(intent)
        initData()
        viewModel.page=viewModel.initPage()
        // Empties the list before the refresh so that items from the previous order don't stay on
        // screen.
        viewModel.adapter.setNewInstance(null)
        viewModel.refresh(true)
    }


    override fun initListener() {
        super.initListener()
        binding.etInput.setOnEditorActionListener { v, actionId, event ->
            if (EditorInfo.IME_ACTION_SEND == actionId) {
                viewModel.sendMessage(v.text.toString())
                v.text=""
                return@setOnEditorActionListener false
            }
            true
        }
        viewModel.scrollToBottom.observe(this as LifecycleOwner, Observer {
            if (it == true){
                // Resets the flag first, so each request scrolls once and a later redelivery of
                // the value doesn't scroll again.
                viewModel.scrollToBottom.value = false;
                binding.rvMessage.scrollToPosition(viewModel.adapter.itemCount-1)
            }
        })

        viewModel.phoneSuffix.observe(this as LifecycleOwner, Observer {
            if (!TextUtils.isEmpty(it)){
                setTitle(it,orderType)
            }
        })
    }

    override fun initData() {
        super.initData()
        viewModel.orderId = intent.getStringExtra(EXTRA_ORDER_ID) ?: ""
        orderType=intent.getIntExtra(EXTRA_ORDER_TYPE,0)
        val phone: String = intent.getStringExtra(EXTRA_PHONE)?:""
        // Shows the phone extra at once; a non-empty phoneSuffix from the view model replaces it
        // later.
        setTitle(phone,orderType)
    }

    private fun setTitle(phone: String,orderType:Int){
        var drawable = resources.getDrawable(R.drawable.ic_by_fast)
        // Type 1 and any other value keep the ic_by_fast badge; only type 2 switches to ic_by_tag.
        when(orderType){
            1 -> drawable = resources.getDrawable(R.drawable.ic_by_fast)
            2 -> drawable = resources.getDrawable(R.drawable.ic_by_tag)
            else -> {
            }
        }
        // Shifts the drawable 20 pixels to the right and keeps its intrinsic size, so a
        // 40-pixel-wide drawable spans 20 to 60.
        drawable!!.setBounds(20, 0, drawable.minimumWidth + 20, drawable.minimumHeight)
        val title = "尾号：" + phone
        val spannableString: SpannableString = SpannableUtil.textWithDrawable(title, drawable)
        showTitleBar(spannableString,false,false,Color.TRANSPARENT,0xFFFFFF)
    }
}
