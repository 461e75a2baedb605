/*
 * Declares one no-argument completion callback, onComplete, for listeners to implement.
 */
package com.obnevio.general_framework.interfaces

interface PlayCompleteListener {
    fun onComplete()
}
