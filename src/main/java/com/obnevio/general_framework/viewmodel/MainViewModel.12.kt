package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obnevio.general_framework.bean.CarRentalBean
import com.obnevio.general_framework.ui.fragment.order.bean.OrderCountBean
import com.obnevio.general_framework.ui.fragment.order.bean.YuyueOrderBean
import com.obnevio.general_framework.ui.fragment.order.bean.YuyueOrderStatusBean
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable

/**
 * Each request has a success and an error LiveData. Screens observe both, because a failed
 * response never touches the success one and keeps its last value.
 */
class MainViewModel : BaseViewModel() {

    private val queryAdvertisementInfoSuccess = MutableLiveData<CarRentalBean>()
    private val queryAdvertisementInfoError = MutableLiveData<ResponseThrowable>()
    private val appointmentOrderCountSuccess = MutableLiveData<OrderCountBean>()
    private val appointmentOrderCountError = MutableLiveData<ResponseThrowable>()
    private val AcceptAppointmentOrderStatusSuccess = MutableLiveData<YuyueOrderStatusBean>()
    private val AcceptAppointmentOrderStatusError = MutableLiveData<ResponseThrowable>()
    private val uptAcceptAppointmentOrderStatusSuccess = MutableLiveData<YuyueOrderStatusBean>()
    private val uptAcceptAppointmentOrderStatusError = MutableLiveData<ResponseThrowable>()
    private val appointmentOrderSuccess = MutableLiveData<ArrayList<YuyueOrderBean>>()
    private val appointmentOrderError = MutableLiveData<ResponseThrowable>()
    private val appointmentOrderpageSuccess = MutableLiveData<ArrayList<YuyueOrderBean>>()
    private val appointmentOrderpageError = MutableLiveData<ResponseThrowable>()
    /**
     * Fire-and-forget. Both result handlers are empty, so nothing is published and no caller can
     * tell whether the read was recorded.
     */
    fun readAlertMessageDialog(messageId: String) {
        launchGo({
            getRepository().readAlertMessageDialog(messageId).let {
                // Both branches are left empty on purpose. They discard the response, so success
                // and failure look the same here.
                executeResponse(it, {
                }, {
                })
            }
        }, {
        }, {
        }, false)
    }

    fun getQueryAdvertisementInfoSuccess(): MutableLiveData<CarRentalBean> {
        return queryAdvertisementInfoSuccess
    }

    fun getQueryAdvertisementInfoError(): MutableLiveData<ResponseThrowable> {
        return queryAdvertisementInfoError
    }

    fun queryAdvertisementInfo() {
        launchGo({
            getRepository().queryAdvertisementInfo().let {
                executeResponse(it, {
                    // Assigning value on a LiveData is only allowed on the main thread, so
                    // executeResponse must call these handlers there. A background thread would
                    // need postValue instead.
                    queryAdvertisementInfoSuccess.value = it.data()
                }, {
                    // The server's code and message are wrapped so observers get the same
                    // ResponseThrowable type as for other failures.
                    queryAdvertisementInfoError.value = ResponseThrowable(it.code(), it.msg())
                })
            }
        }, {
        }, {
        }, false)
    }

    fun getAppointmentOrderCountSuccess(): MutableLiveData<OrderCountBean> {
        return appointmentOrderCountSuccess
    }

    fun getAppointmentOrderCountError(): MutableLiveData<ResponseThrowable> {
        return appointmentOrderCountError
    }

    fun appointmentOrderCount() {
        launchGo({
            getRepository().appointmentOrderCount().let {
                executeResponse(it, {
                    appointmentOrderCountSuccess.value = it.data()
                }, {
                    appointmentOrderCountError.value = ResponseThrowable(it.code(), it.msg())
                })
            }
        }, {
        }, {
        }, false)
    }

    /**
     * This returns the mutable holder, so any observer could also write to it. Callers are
     * expected only to observe.
     */
    fun getAcceptAppointmentOrderStatusSuccess(): MutableLiveData<YuyueOrderStatusBean> {
        return AcceptAppointmentOrderStatusSuccess
    }

    fun getAcceptAppointmentOrderStatusError(): MutableLiveData<ResponseThrowable> {
        return AcceptAppointmentOrderStatusError
    }

    /**
     * This fetches the current accept status. uptAcceptAppointmentOrderStatus changes it and
     * publishes to a separate pair of holders.
     */
    fun getAcceptAppointmentOrderStatus() {
        launchGo({
            getRepository().getAcceptAppointmentOrderStatus().let {
                executeResponse(it, {
                    AcceptAppointmentOrderStatusSuccess.value = it.data()
                }, {
                    AcceptAppointmentOrderStatusError.value = ResponseThrowable(it.code(), it.msg())
                })
            }
        }, {
        }, {
        }, false)
    }

    fun getUptAcceptAppointmentOrderStatusSuccess(): MutableLiveData<YuyueOrderStatusBean> {
        return uptAcceptAppointmentOrderStatusSuccess
    }

    fun getUptAcceptAppointmentOrderStatusError(): MutableLiveData<ResponseThrowable> {
        return uptAcceptAppointmentOrderStatusError
    }

    /**
     * The status is passed to the repository unchanged, with no range check here. The returned
     * YuyueOrderStatusBean is published as the new state.
     */
    fun uptAcceptAppointmentOrderStatus(status: Int) {
        launchGo({
            getRepository().uptAcceptAppointmentOrderStatus(status).let {
                executeResponse(it, {
                    uptAcceptAppointmentOrderStatusSuccess.value = it.data()
                }, {
                    uptAcceptAppointmentOrderStatusError.value = ResponseThrowable(it.code(), it.msg())
                })
            }
        }, {
        }, {
        }, false)
    }

    fun getAppointmentOrderSuccess(): MutableLiveData<ArrayList<YuyueOrderBean>> {
        return appointmentOrderSuccess
    }

    fun getAppointmentOrderError(): MutableLiveData<ResponseThrowable> {
        return appointmentOrderError
    }

    /**
     * Each call replaces the whole list in appointmentOrderSuccess rather than appending, so
     * observers get the full result every time.
     */
    fun appointmentOrder() {
        launchGo({
            getRepository().appointmentOrder().let {
                executeResponse(it, {
                    appointmentOrderSuccess.value = it.data()
                }, {
                    appointmentOrderError.value = ResponseThrowable(it.code(), it.msg())
                })
            }
        }, {
        }, {
        }, false)
    }

    /**
     * Separate from appointmentOrderSuccess, so a paged list and the plain list can be observed
     * independently.
     */
    fun getAppointmentOrderpageSuccess(): MutableLiveData<ArrayList<YuyueOrderBean>> {
        return appointmentOrderpageSuccess
    }

    fun getAppointmentOrderpageError(): MutableLiveData<ResponseThrowable> {
        return appointmentOrderpageError
    }

}
