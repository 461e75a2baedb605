/*
 * Holds one mutable order voice string as an event's data.
 */
package com.obnevio.general_framework.event

data class SetConfirmEvent(
    var orderVoice: String,
)
