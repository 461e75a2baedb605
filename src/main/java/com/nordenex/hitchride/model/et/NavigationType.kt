/*
 * Hands driving directions off to one of three external map apps, each identified by its package
 * name. openNavigation dispatches on the chosen constant to a per-app method. That method checks
 * through PackageUtil that the app is installed, builds the app's own URI scheme from the
 * destination latitude, longitude and name, and launches it with an ACTION_VIEW intent. Only the
 * Baidu path converts the coordinates first, through MapManager. Each launch failure becomes a
 * toast rather than an exception.
 */
package com.nordenex.hitchride.model.et

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.nordenex.hitchride.R
import com.nordenex.hitchride.manager.MapManager
import com.galvolor.base.util.PackageUtil
import com.galvolor.base.util.ToastUtil

enum class NavigationType(val titleRes: Int, val packageName: String) {
    GAODE(R.string.gaode_map, "com.autonavi.minimap"),
    BAIDU(R.string.baidu_map,"com.baidu.BaiduMap"),
    TENCENT(R.string.tencent_map,"com.tencent.map"),
    ;

    /**
     * 识别手机端是否有app
     */
    companion object {
        /**
         * 是否安装有导航app
         */
        @JvmStatic
        fun hasNavigationApps(): Boolean = values().any { PackageUtil.appIsExist(it.packageName) }
    }

    fun isInstalled(context: Context) = PackageUtil.appIsExist(packageName)

    /**
     * 打开导航
     */
    fun openNavigation(context: Context, dlat: Double, dlon: Double,dname:String) {
        // Dispatches on this constant alone, not on installation; each target method re-checks its
        // own package before launching.
        when (this) {
            GAODE -> openGaoDeNavigation(context, dlat, dlon,dname)
            BAIDU -> openBaiduNavigation(context, dlat, dlon,dname)
            TENCENT -> openTencentNavigation(context, dlat, dlon,dname)
        }
    }

    /**
     * 打开高德地图
     */
    fun openGaoDeNavigation(context: Context, dlat: Double, dlon: Double,dname:String) {
        try {
            // Checks GAODE's package whichever constant this public method is called on, so it
            // behaves the same from any receiver.
            if (PackageUtil.appIsExist(GAODE.packageName)) {
                //dev	是否偏移
                //(0:lat 和 lon 是已经加密后的,不需要国测加密;
                //1:需要国测加密)
                val uri = Uri.parse(
                    "androidamap://route?" +
                            "sourceApplication=${PackageUtil.getAppName()}" +
                            "&sname=我的位置" +
                            "&dlat=${dlat}" +
                            "&dlon=${dlon}" +
                            "&dname=${dname}" +
                            "&dev=0" +
                            "&m=0" +
                            "&t=0"
                )
                val intent = Intent(Intent.ACTION_VIEW)
                // Pinning the intent to the Gaode package means only that app can resolve the
                // route URI.
                intent.setPackage(GAODE.packageName)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = uri
                // NEW_TASK lets the intent start from a non-Activity context such as an
                // application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else {
                ToastUtil.show("高德地图未安装")
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            ToastUtil.show("高德地图打开失败")
        }
    }

    /**
     * 打开百度地图
     */
    fun openBaiduNavigation(context: Context, dlat: Double, dlon: Double,dname:String) {
        try {
            if (PackageUtil.appIsExist(BAIDU.packageName)) {
                // The incoming point is treated as Tencent-system latitude and longitude and
                // converted before it is written into the destination parameter.
                val locationBD = MapManager.instance.tencentToBaidu(dlat, dlon)
                val uri = Uri.parse(
                    "baidumap://map/direction?" +
                            "origin=我的位置" +
                            "&destination=name:${dname}|latlng:${locationBD.latitude},${locationBD.longitude}" +
                            "&mode=driving" +
                            "&sy=0" +
                            "&index=0" +
                            "&target=1"
                )
                // No package is set here, so the baidumap scheme alone decides which app handles
                // the intent.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else {
                ToastUtil.show("百度地图未安装")
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            ToastUtil.show("百度地图打开失败")
        }
    }

    /**
     * 打开腾讯地图
     */
    private fun openTencentNavigation(context: Context, dlat: Double, dlon: Double,dname:String) {
        try {
            if (PackageUtil.appIsExist(TENCENT.packageName)) {
                // Tencent receives dlat and dlon unchanged in tocoord, latitude first.
                val uri = Uri.parse(
                    "qqmap://map/routeplan?" +
                            "type=drive" +
                            "&from=我的位置" +
                            "&fromcoord=0,0" +
                            "&to=${dname}" +
                            "&tocoord=${dlat},${dlon}" +
                            "&policy=0" +
                            "&referer=myapp"
                )
                // As with Baidu, resolution relies on the qqmap scheme rather than an explicit
                // package.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else {
                ToastUtil.show("腾讯地图未安装")
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            ToastUtil.show("腾讯地图打开失败")
        }
    }
}
