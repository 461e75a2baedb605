/*
 * Shows the full details of one message passed in through the fragment arguments. newInstance puts
 * a MessageBean into the arguments bundle as a Serializable. initView reads it back and fills the
 * title, send time, optional body text and cover image. initData makes the back control pop the
 * fragment. The upload callbacks inherited from BaseImgFragment do nothing here.
 */
package com.obnevio.general_framework.ui.fragment.message

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.utils.system.SystemUtils
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.driver.R
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.MessageBean
import com.obnevio.general_framework.viewmodel.MainViewModel

import java.util.concurrent.TimeUnit

class NewMessageDetailFragment : BaseImgFragment<MainViewModel, ViewDataBinding>() {
    private var message: MessageBean? = null

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.tv_common_title).text = "消息详情"
        // Top padding equals the status bar height, so the content starts below the status bar
        // instead of under it.
        requireView().findViewById<LinearLayout>(R.id.newmessagedetail)
            .setPadding(0, SystemUtils.getInstance().getStatusBarHeight(context), 0, 0)
        // The bean is read only from the KEY_MESSAGE argument, so the fragment must be created
        // with newInstance for this lookup to find it.
        message = arguments?.getSerializable(KEY_MESSAGE) as MessageBean
        message?.let { message ->
            requireView().findViewById<TextView>(R.id.tv_message_detail_title).text = message.messageTitle
            requireView().findViewById<TextView>(R.id.tv_message_detail_time).text = message.messageSendTime
            // The content view is made visible only when there is body text; with empty content it
            // keeps whatever visibility the layout gives it.
            if (message.messageContent.isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_message_detail_content).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_message_detail_content).text = message.messageContent
            }

            // Glide ties the request to this fragment's lifecycle and shows the loading drawable
            // until pictureUrl finishes loading.
            Glide.with(this)
                .load(message.pictureUrl)
                .placeholder(com.ydzx.driver.R.drawable.loading)
                .into(requireView().findViewById<ImageView>(R.id.iv_message_detail_cover))
        }

    }

    companion object {
        private const val KEY_MESSAGE = "KEY_MESSAGE"

        fun newInstance(message: MessageBean): NewMessageDetailFragment {
            val fragment = NewMessageDetailFragment()
            val args = Bundle()
            args.putSerializable(KEY_MESSAGE, message)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return com.ydzx.driver.R.layout.fragment_message_detail_new
    }

    override fun initData() {
        // throttleFirst passes only the first click in each one-second window, so a quick double
        // tap calls pop() once, not twice.
        requireView().findViewById<View>(R.id.ll_common_back).clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { pop() }

    }

    /**
     * These overrides are required by BaseImgFragment and are left empty because this screen
     * uploads nothing.
     */
    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }


}
