/*
 * A callback with a single no-argument method for reporting an answer check.
 */
package com.obnevio.general_framework.ui.adapter

interface OnAnswerCheckListener {
    fun onAnswerCheck()
}
