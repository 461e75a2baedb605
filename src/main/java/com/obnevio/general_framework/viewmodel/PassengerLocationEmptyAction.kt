/*
 * Its run method has an empty body, so calling it changes nothing.
 */
package com.obnevio.general_framework.viewmodel

class PassengerLocationEmptyAction {

    fun run() {
    }

}
