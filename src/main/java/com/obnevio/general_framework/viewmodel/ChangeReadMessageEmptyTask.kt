/*
 * Its run method has an empty body, so calling it changes no state.
 */
package com.obnevio.general_framework.viewmodel

internal class ChangeReadMessageEmptyTask  {
    fun run() {

    }
}
