/*
 * Unwraps the HttpResult and stores only its data, the CarRentalBean, in
 * queryAdvertisementInfoSuccess; the code and message are dropped.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.CarRentalBean
import com.obnevio.general_framework.bean.HttpResult

fun MainViewModel.setQueryAdvertisementInfoSuccess(response: HttpResult<CarRentalBean>) {
    queryAdvertisementInfoSuccess.value = response.data
}
