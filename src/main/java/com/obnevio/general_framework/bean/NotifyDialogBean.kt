/*
 * Immutable data for a notification dialog: type, text, source, resource URL, and an optional skip
 * target.
 */
package com.obnevio.general_framework.bean

data class NotifyDialogBean(
    val alertType: Int,
    val title: String,
    val content: String,
    val from: String,
    val insideResourcesUrl: String,
    val skip: Boolean,
    val skipUrl: String,
    val skipH5Host: Boolean
)
