/*
 * Groups storage connection settings: endpoint, key pair, environment, path prefix and two bucket
 * names.
 */
package com.obnevio.general_framework.bean

/**
 * Each field is nullable, defaulting to null.
 */
data class StsTokenBean(
    val endPoint :String ?= null,        //_ 地址
    val accessKey :String? = null,        //_ 认证accessKey
    val secretKey :String ?= null,        //_ 认证密钥
    val env :String?= null  ,             //_ 环境
    val pathPrefix :String?= null,        //_ 图片存储路径前缀
    val bucketNormal :String?= null,      //_ 桶-视频，图片等正常文件
    val bucketCredentials :String?= null, //_ 证件
)
