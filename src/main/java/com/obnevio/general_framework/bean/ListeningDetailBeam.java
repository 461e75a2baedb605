/*
 * Mutable Serializable holder for one order's details: status, voice text, pickup and drop-off
 * addresses with coordinates, fees, planned and actual times, and drive time and mileage. Each
 * field has a plain getter and setter with no checks, so values are stored exactly as given.
 * Coordinates and money amounts are boxed Doubles that stay null until set, while the int and
 * float fields start at zero. MqttMessageBean carries one instance as its data.
 */
package com.obnevio.general_framework.bean;

import java.io.Serializable;

public class ListeningDetailBeam implements Serializable {
    /**
     * Kept as a raw int code that nothing here interprets; it reads 0 until setOrderStatus is
     * called.
     */
    private int orderStatus; //订单状态
    private String orderVoice; //订单语音
    private String trainDesc; //说明
    private String orderSeq;
    private int serviceType;
    private String getOnAddress;
    /**
     * The boxed coordinates start as null, so unboxing an unset one into a double throws
     * NullPointerException.
     */
    private Double getOnLon;
    private Double getOnLat;
    private String getOffAddress;
    private Double getOffLon;
    private Double getOffLat;
    private Double rewardFee;
    /**
     * All time values are kept as Strings; nothing here parses them or checks their format.
     */
    private String planGetOnTime; //计划乘车时间
    private int driveTime; //行使时间
    /**
     * A float rather than a Double, so it starts at 0.0f and can never be null.
     */
    private float driveMile; //行驶里程
    private Double payableAmount; //应付金额
    private String liveTime; //播报时间
    private String beginTakeTime; //实际发车时间
    /**
     * A primitive int that reads 0 until setWarnTime is called.
     */
    private int warnTime;
    /**
     * Separate from the systemTime field of MqttMessageBean; nothing here copies one into the
     * other.
     */
    private String systemTime; //系统时间
    /**
     * The only field with an initial value, so unlike the other String fields its getter returns a
     * non-null value until null is set explicitly.
     */
    private String comparePlanGetOnTime = ""; //当前乘车时间

    public String getComparePlanGetOnTime() {
        return comparePlanGetOnTime;
    }

    public void setComparePlanGetOnTime(String comparePlanGetOnTime) {
        this.comparePlanGetOnTime = comparePlanGetOnTime;
    }

    public int getWarnTime() {
        return warnTime;
    }

    public void setWarnTime(int warnTime) {
        this.warnTime = warnTime;
    }

    public String getTrainDesc() {
        return trainDesc;
    }

    public void setTrainDesc(String trainDesc) {
        this.trainDesc = trainDesc;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderVoice() {
        return orderVoice;
    }

    public void setOrderVoice(String orderVoice) {
        this.orderVoice = orderVoice;
    }

    public String getOrderSeq() {
        return orderSeq;
    }

    public void setOrderSeq(String orderSeq) {
        this.orderSeq = orderSeq;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getGetOnAddress() {
        return getOnAddress;
    }

    public void setGetOnAddress(String getOnAddress) {
        this.getOnAddress = getOnAddress;
    }

    public Double getGetOnLon() {
        return getOnLon;
    }

    /**
     * Setters take any value, including null, with no range or format check.
     */
    public void setGetOnLon(Double getOnLon) {
        this.getOnLon = getOnLon;
    }

    public Double getGetOnLat() {
        return getOnLat;
    }

    public void setGetOnLat(Double getOnLat) {
        this.getOnLat = getOnLat;
    }

    public String getGetOffAddress() {
        return getOffAddress;
    }

    public void setGetOffAddress(String getOffAddress) {
        this.getOffAddress = getOffAddress;
    }

    public Double getGetOffLon() {
        return getOffLon;
    }

    public void setGetOffLon(Double getOffLon) {
        this.getOffLon = getOffLon;
    }

    public Double getGetOffLat() {
        return getOffLat;
    }

    public void setGetOffLat(Double getOffLat) {
        this.getOffLat = getOffLat;
    }

    public Double getRewardFee() {
        return rewardFee;
    }

    public void setRewardFee(Double rewardFee) {
        this.rewardFee = rewardFee;
    }

    public String getPlanGetOnTime() {
        return planGetOnTime;
    }

    public void setPlanGetOnTime(String planGetOnTime) {
        this.planGetOnTime = planGetOnTime;
    }

    public int getDriveTime() {
        return driveTime;
    }

    public void setDriveTime(int driveTime) {
        this.driveTime = driveTime;
    }

    public float getDriveMile() {
        return driveMile;
    }

    public void setDriveMile(float driveMile) {
        this.driveMile = driveMile;
    }

    public Double getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(Double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public String getBeginTakeTime() {
        return beginTakeTime;
    }

    public void setBeginTakeTime(String beginTakeTime) {
        this.beginTakeTime = beginTakeTime;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }
}
