/*
 * Declares a view model that extends BaseViewModel but adds no state or behavior.
 */
package com.obnevio.general_framework.viewmodel.fleet

import com.obnevio.lib_base.base.BaseViewModel

class ShareFleetViewModel: BaseViewModel() {

}
