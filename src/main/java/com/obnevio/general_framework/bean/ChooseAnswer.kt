/*
 * Mutable holder pairing a question id with chosen option names.
 */
package com.obnevio.general_framework.bean

class ChooseAnswer{
    var questionId: Int = 0
    var optionNames: String = ""
}
