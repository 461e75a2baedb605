/*
 * Fills the update dialog's view from HomePageInfoBean: the title, the scrollable content text and
 * the confirm button label. A null view leaves everything unchanged.
 */
package com.obnevio.general_framework.ui.fragment.main

import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView

import com.obnevio.general_framework.bean.HomePageInfoBean
import com.ydzx.driver.R

import listener.OnInitUiListener

import model.UiConfig
import model.UpdateConfig

class UpdateDialogInitListener(val bean: HomePageInfoBean) : OnInitUiListener {
    override fun onInitUpdateUi(view: View?, updateConfig: UpdateConfig, uiConfig: UiConfig) {
        // The document holds literal backslash-n pairs. Replacing them with real newlines lets the
        // text break into lines, so "a\\nb" shows as two lines.
        val string = bean.unDownloadDocument.replace("\\n", "\n")
        view?.findViewById<TextView>(R.id.hh_title_dialog_tv)?.text =
            bean.unDownloadDocumentTitle
        view?.findViewById<TextView>(R.id.tv_update_content)?.movementMethod =
            ScrollingMovementMethod.getInstance()
        view?.findViewById<TextView>(R.id.tv_update_content)?.text = string
        view?.findViewById<TextView>(R.id.btn_update_sure)?.text = "下载900行"
    }

}
