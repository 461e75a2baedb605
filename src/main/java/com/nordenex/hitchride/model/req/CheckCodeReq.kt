/*
 * Pairs a nullable code with a nullable phone number string.
 */
package com.nordenex.hitchride.model.req

class CheckCodeReq(
    val code: String?,
    val phone: String?,
)
