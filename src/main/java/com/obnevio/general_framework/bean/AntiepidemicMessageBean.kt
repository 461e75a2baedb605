/*
 * Carries one message's id, text content and a boolean flag.
 */
package com.obnevio.general_framework.bean

data class AntiepidemicMessageBean(
    val content: String,
    val flag: Boolean,
    val id: Int
)
