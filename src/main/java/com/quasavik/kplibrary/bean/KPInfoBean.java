package com.quasavik.kplibrary.bean;

/**
 * 司机账号信息：initKPMqtt 时提交给 clientInitInfo 以换取 MQTT 连接配置
 */
public class KPInfoBean {
    /** 司机ID */
    private String driverId;
    /** 城市ID */
    private String cityId;
    /** 租户ID */
    private String tenantId;
    private String appid;
    private String hxzappid;

    public String getDriverId() { return driverId; }

    public void setDriverId(String driverId) { this.driverId = driverId; }

    public String getCityId() { return cityId; }

    public void setCityId(String cityId) { this.cityId = cityId; }

    public String getTenantId() { return tenantId; }

    public void setTenantId(String tenantId) { this.tenantId = tenantId; }

    public String getAppid() { return appid; }

    public void setAppid(String appid) { this.appid = appid; }

    public String getHxzappid() { return hxzappid; }

    public void setHxzappid(String hxzappid) { this.hxzappid = hxzappid; }
}
