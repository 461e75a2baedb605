/*
 * Abstract, Serializable callback that receives one phone suffix string per suffixInput call.
 */
package com.nordenex.hitchride.callback

import java.io.Serializable

abstract class PhoneSuffixListener : Serializable {
    abstract fun suffixInput(phoneSuffix: String)
}
