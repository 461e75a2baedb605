/*
 * Pairs a numeric message id with a string app id; either may be null.
 */
package com.obnevio.general_framework.bean

class MsgId(val msgId: Int?, val appMsgId: String?)
