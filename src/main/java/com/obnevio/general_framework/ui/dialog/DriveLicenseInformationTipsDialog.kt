/*
 * Shows a centered, full-width example dialog for one photo upload step, choosing a sample image
 * and up to five instruction lines by the integer type passed in. The init block inflates the
 * layout, sizes the window and fills the views once, so type is read only at construction and
 * showing another type needs a new dialog. setOnclickListener then wires only tv_dlitd_text6,
 * which init never writes, so that view's label comes from the layout. View ids are read from
 * com.obnevio.driver.R, while the layout, style and drawables come from the imported
 * com.ydzx.driver.R.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.ydzx.driver.R

/**
 * 获取行驶证信息提示弹出层
 */
class DriveLicenseInformationTipsDialog(context: Context, type: Int) : Dialog(context, R.style.dialog) {

    /**
     * setContentView has to run before any findViewById below, because until then every lookup
     * returns null and the safe calls would silently skip the image and text.
     */
    init {
        setContentView(R.layout.dialog_driver_license_information_tip) //指定场景布局
        val window = window
        window?.setGravity(Gravity.CENTER)
        // MATCH_PARENT width with WRAP_CONTENT height lets the dialog span the screen while
        // growing only as tall as the lines shown for this type.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // Each branch sets the sample as the ImageView background, so it is scaled to the view's
        // bounds; a type outside 1 to 7 matches no branch and leaves every view as the layout
        // defines it.
        when(type){
            1->{
                findViewById<ImageView>(com.obnevio.driver.R.id.iv_dlitd_icon)?.setBackgroundResource(R.drawable.front_page_of_driver_license2)
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text1)?.setText("驾驶证正页照片(黑本)")
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text2)?.setText("请严格按照示例图上传")
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text3)?.setText("四角对齐，信息完整，")
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text4)?.setText("如模糊、反光、太暗、有遮挡，则不予认证")
            }
            2->{
                findViewById<ImageView>(com.obnevio.driver.R.id.iv_dlitd_icon)?.setBackgroundResource(R.drawable.sub_page_of_driver_license2)
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text1)?.setText("驾驶证副页照片(黑本)")
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text2)?.setText("请严格按照示例图上传")
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text3)?.setText("四角对齐，信息完整，")
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text4)?.setText("如模糊、反光、太暗、有遮挡，则不予认证")
            }
            3->{
                findViewById<ImageView>(com.obnevio.driver.R.id.iv_dlitd_icon)?.setBackgroundResource(R.drawable.driving_license_bg2)
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text1)?.setText("行驶证照片(蓝本)")
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text2)?.setText("请严格按照示例图上传")
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text3)?.setText("四角对齐，信息完整，")
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text4)?.setText("如模糊、反光、太暗、有遮挡，则不予认证")
            }
            // Types 4 and 5 fill the same image and texts, and they are the only branches that
            // write tv_dlitd_text5.
            4->{
                findViewById<ImageView>(com.obnevio.driver.R.id.iv_dlitd_icon)?.setBackgroundResource(R.drawable.vehicle_picture_bg2)
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text1)?.setText("车辆左前方照片")
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text2)?.setText("请严格按照示例图上传")
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text3)?.setText("请横屏拍摄，清晰显示车头车尾")
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text4)?.setText("必须实车且有完整车牌，车辆周围适当留空")
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text5)?.setText("翻拍行驶证上车辆照片的，不予认证")

            }
            5->{
                findViewById<ImageView>(com.obnevio.driver.R.id.iv_dlitd_icon)?.setBackgroundResource(R.drawable.vehicle_picture_bg2)
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text1)?.setText("车辆左前方照片")
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text2)?.setText("请严格按照示例图上传")
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text3)?.setText("请横屏拍摄，清晰显示车头车尾")
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text4)?.setText("必须实车且有完整车牌，车辆周围适当留空")
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text5)?.setText("翻拍行驶证上车辆照片的，不予认证")

            }
            // This branch does not write tv_dlitd_text3, so that line keeps its layout text, and
            // text4 carries the right-door requirement instead.
            6->{
                findViewById<ImageView>(com.obnevio.driver.R.id.iv_dlitd_icon)?.setBackgroundResource(R.drawable.vehicle_picture_bg4)
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text1)?.setText("车辆右后方照片")
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text2)?.setText("请横屏拍摄，确保车牌、车标清晰显示")
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text4)?.setText("未开启右侧车门的车辆照片将无法通过审核")
            }
            7->{
                findViewById<ImageView>(com.obnevio.driver.R.id.iv_dlitd_icon)?.setBackgroundResource(R.drawable.driving_license_bg3)
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text1)?.setText("行驶证副页照片(蓝本)")
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text2)?.setText("如副页反面有信息，仅需上传副页反面照片")
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text3)?.setText("四角对齐，信息完整，")
                findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text4)?.setText("如模糊、反光、太暗、有遮挡，则不予认证")
            }
        }
    }

    /**
     * Can be called any time after construction, since init has already inflated the layout;
     * calling it again replaces the previous listener on tv_dlitd_text6.
     */
    fun setOnclickListener(listener: View.OnClickListener){
        if (findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text6)!=null){
            findViewById<TextView>(com.obnevio.driver.R.id.tv_dlitd_text6).setOnClickListener(listener)
        }
    }
}
