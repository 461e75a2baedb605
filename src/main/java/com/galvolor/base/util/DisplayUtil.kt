/*
 * Converts between dp, sp and pixels, and reports screen and status bar sizes. All values come
 * from the display metrics and resources of InitManger.context, which every method reads at call
 * time.
 */
package com.galvolor.base.util

import com.galvolor.base.InitManger

class DisplayUtil {
    companion object {

        /**
         * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
         */
        @JvmStatic
        fun dp2px(dipValue: Float): Int {
            val scale = InitManger.context.resources.displayMetrics.density
            // Adding 0.5 before truncating rounds positive values to the nearest integer. For
            // example, 10dp at density 2.75 is 27.5, plus 0.5 gives 28 px.
            return (dipValue * scale + 0.5f).toInt()
        }

        /**
         * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
         */
        @JvmStatic
        fun px2dp(pxValue: Float): Int {
            val scale = InitManger.context.resources.displayMetrics.density
            // The same rounding applies here: 100px at density 3 is 33.33, plus 0.5 is 33.83,
            // which truncates to 33 dp.
            return (pxValue / scale + 0.5f).toInt()
        }

        /**
         * 获取屏幕高度
         *
         * @return Int
         */
        @JvmStatic
        fun getScreenHeight(): Int {
            return InitManger.context.resources.displayMetrics.heightPixels
        }

        /**
         * 获取屏幕宽度
         *
         * @return Int
         */
        @JvmStatic
        fun getScreenWidth(): Int {
            return InitManger.context.resources.displayMetrics.widthPixels
        }


        /**
         * 获取状态栏的高度
         */
        @JvmStatic
        fun getStatusHeight(): Int {
            return try {
                // Looks up the platform's status bar height dimension by name. getIdentifier
                // returns 0 when the resource does not exist.
                val resourceId = InitManger.context.resources.getIdentifier("status_bar_height", "dimen", "android")
                var statusHeight = -1
                if (resourceId > 0) {
                    //根据资源ID获取响应的尺寸值
                    statusHeight = InitManger.context.resources.getDimensionPixelSize(resourceId)
                } else {
                    // 28dp is the fallback both here, when the resource is missing, and in the
                    // catch block, when the lookup throws.
                    statusHeight = dp2px(28f)
                }
                statusHeight
            } catch (e: Throwable) {
                e.printStackTrace()
                dp2px(28f)
            }
        }

        @JvmStatic
        fun px2sp(pxValue: Float) :Int{
            // scaledDensity includes the user's font size setting, so sp results differ from dp
            // results whenever the font scale is not 1.
            val fontScale = InitManger.context.resources.displayMetrics.scaledDensity
            return (pxValue / fontScale + 0.5f).toInt()
        }

        @JvmStatic
        fun sp2px( spValue: Float) :Int{
            val fontScale = InitManger.context.resources.displayMetrics.scaledDensity
            // For example, 12sp with scaledDensity 3.3 is 39.6, plus 0.5 is 40.1, which truncates
            // to 40 px.
            return (spValue * fontScale + 0.5f).toInt()
        }


    }
}
