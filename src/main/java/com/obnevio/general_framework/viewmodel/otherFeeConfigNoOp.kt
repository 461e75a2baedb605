/*
 * Top-level function with an empty body; calling it has no effect.
 */
package com.obnevio.general_framework.viewmodel

fun otherFeeConfigNoOp() {
}
