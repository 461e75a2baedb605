package com.obnevio.general_framework.ui.fragment.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.obnevio.general_framework.base.BaseActivity
import com.ydzx.driver.R

/**
 * 联环分账: the fare split of a chained (连环) order, opened from the ongoing order's chained-order
 * panel with that order's id.
 */
class JLActivity : BaseActivity() {

    companion object {
        private const val EXTRA_ORDER_ID = "orderId"

        fun start(activity: Activity, orderId: String) {
            activity.startActivity(Intent(activity, JLActivity::class.java).putExtra(EXTRA_ORDER_ID, orderId))
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_jl

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_jl_order_id).text = intent.getStringExtra(EXTRA_ORDER_ID) ?: ""
        findViewById<View>(R.id.ll_common_back).setOnClickListener {
            finish()
            AnimUtils.slide(this, 1)
        }
    }

    override fun initData() {
    }
}
