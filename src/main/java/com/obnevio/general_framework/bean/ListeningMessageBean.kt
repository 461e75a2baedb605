package com.obnevio.general_framework.bean

/**
 *   Describe: 监听消息监测的bean
 */
data class ListeningMessageBean(var status:Boolean,var message:String)
