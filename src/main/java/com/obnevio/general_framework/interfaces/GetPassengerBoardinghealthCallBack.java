package com.obnevio.general_framework.interfaces;

/**
 * Results of PassengerhealthDialog: the temperature typed, why it was refused, or a tap on the
 * health-code picture asking for the camera.
 */
public interface GetPassengerBoardinghealthCallBack {
    void setHealth(String temperature);

    void setHealthError(String error);

    void setCamera();
}
