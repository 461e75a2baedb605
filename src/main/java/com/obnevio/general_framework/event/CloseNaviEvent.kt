/*
 * Event payload holding a single mutable close string.
 */
package com.obnevio.general_framework.event

data class CloseNaviEvent(
    var close: String
)
