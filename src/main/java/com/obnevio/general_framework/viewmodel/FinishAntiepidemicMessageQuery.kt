/*
 * Module-internal, argument-free function whose empty body leaves all state unchanged when called.
 */
package com.obnevio.general_framework.viewmodel

internal fun finishAntiepidemicMessageQuery() {

}
