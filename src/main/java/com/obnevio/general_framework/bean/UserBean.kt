/*
 * Mutable record of a user's id, names, mobile phone and token.
 */
package com.obnevio.general_framework.bean

data class UserBean(
    var userId: Int,
    var loginName: String,
    var userName: String,
    var mobilePhone: String,
    var token: String
)
