/*
 * Carries the remaining cancellation counts for the two time windows documented below.
 */
package com.nordenex.hitchride.model.resp

class CanCancelCountResp(
    /**
     * 24小时内剩余取消单数
     */
    var day1count: Int,
    /**
     * 7*24小时内剩余取消单数
     */
    var day7count: Int)
