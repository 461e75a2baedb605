package com.quasavik.kplibrary.bean;

/**
 * 司机状态变化：提交给 clientInitInfo/driverStatus
 */
public class DriverStatusBean {
    private String driverId;
    private String status;

    public void setDriverId(String driverId) { this.driverId = driverId; }

    public void setStatus(String status) { this.status = status; }
}
