package com.obnevio.general_framework.interfaces;

/**
 * Results of PassengerBoardingVerificationDialog: the four phone digits the driver typed, or why
 * they were refused.
 */
public interface GetPassengerBoardingVerificationCallBack {
    void setPhoneNumber(String phone);

    void setPhoneError(String error);
}
