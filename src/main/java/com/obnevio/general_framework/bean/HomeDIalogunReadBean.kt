/*
 * Carries an id, title, content and forceRead integer for one record.
 */
package com.obnevio.general_framework.bean

data class HomeDIalogunReadBean(
    val content: String,
    val forceRead: Int,
    val id: Int,
    val title: String
)
