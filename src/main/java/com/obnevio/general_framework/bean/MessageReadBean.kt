/*
 * Wraps a single count in an immutable data class, so two instances are equal when their counts
 * match.
 */
package com.obnevio.general_framework.bean

data class MessageReadBean(
    val count: Int)
