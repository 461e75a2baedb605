package com.obnevio.general_framework.bean

import java.io.Serializable

/**
 * description :升级请求的bean
 */
data class AppVersionInfo(
    val appFilename :String,//文件名
    @get:JvmName("forceUpgrade") val isForceUpgrade:Int, //  1 最新的版本不在强制更新
    val remindMode:Int ,//0 不提示。 1 提示 2 强制
    val title:String,    //版本更新的名称，如：司机端升级
    var versionName :String,     //版本号  如：1.1.4
    val updateContent:String   //版本更新内容
):Serializable {
    /** the same flag, in the call form the start screen reads it by */
    fun isForceUpgrade() = isForceUpgrade
}
