/*
 * Mutable title and content pair carried as one event.
 */
package com.obnevio.general_framework.event

data class JpushReceiverEvent(
    var title: String,
    var content: String
)
