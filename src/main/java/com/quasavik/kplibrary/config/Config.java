package com.quasavik.kplibrary.config;

import com.quasavik.kplibrary.bean.KPLocationBean;
import com.quasavik.kplibrary.bean.MqttInfoBean;

/**
 * Process-wide mutable state shared by the presenter, MQTT client and location observer; every
 * field is static, so values set in one place are seen everywhere until overwritten.
 */
public class Config {
    /**
     * MQTT 状态广播类型
     */
    public static String MqttType = "kpsdk_message_mqtype";
    /**
     * 获取参数类型
     */
    public static String actionGet = "com.quasavik.action.get";
    /**
     * 设置参数类型
     */
    public static String actionSet = "com.quasavik.action.set";
    /**
     * MQTT 广播类型
     */
    public static String actionMqttType = "com.quasavik.action.mqtt";
    /**
     * 定位Txt日志
     */
    public static String actionLocationTxtType = "com.quasavik.action.locationtxt";
    /**
     * Retrofit base URL; it must end with "/" so relative paths such as clientInitInfo resolve
     * beneath it. The backend.url system property points it elsewhere.
     */
    public static String BASE_URL = System.getProperty("backend.url", "https://api-test.mobility.example/");
    public static final String clientInitInfo = "clientInitInfo";

    public static String GETBROAD = "kpsdk_message_str";
    public static String Location_Broad = "location_str";
    public static String Location_Data = "locationData";
    public static final String message = "messgae8sNsjq1";
    //终端状态0：未接单    3：接单执行中
    public static int devicerStatus = 0;
    /**
     * Defaults to 0 like any static int until assigned.
     */
    public static int orderStatus;
    /**
     * 司机ID
     */
    public static String devicerId = "";
    /**
     * 租户ID,可以从订单信息中获取
     */
    public static String tenantId = "";
    /**
     * 城市id,可以从订单信息中获取
     */
    public static String cityId = "";
    /**
     * 租户id,固定值
     */
    public static String appid = "";
    /**
     * Copied into every location report alongside appid.
     */
    public static String hxzappid = "";
    /**
     * 滴滴专用类型：订单id
     */
    public static String didiOrderId = "";
    /**
     * 订单Id
     */
    public static String orderId = "";
    /**
     * 订单类型
     */
    public static String rType = "0";
    /**
     * 车辆Id
     */
    public static String vehicleNo = "";

    /**
     * 司机姓名
     */
    public static String reName = "";
    /**
     * 司机开启权限 0关闭  1 打开
     */
    public static int rPermiss = 0;
    /**
     * ROM  0开启，1关闭
     */
    public static int rdOd = 0;
    /**
     * 是否有电话状态
     */
    public static int rphone = 0;
    /**
     * 是否开启定位上报
     */
    public static boolean isMqttSwitch=false;
    /**
     *后台 0 不开启定位  1 开启定位
     */
    public static int appbg = 0;
    /**
     * 应用被杀死后能否左右开关定位时间 0 表示多久杀死  1  表示不管
     */
    public static int appkill = 0;
    /**
     * Null until the first location with non-zero coordinates arrives; readers must check for
     * null.
     */
    public static KPLocationBean locationBean;
    /**
     * Starts as an empty bean, so getData() may return null before ClientInfo succeeds; callers
     * that dereference it directly will throw.
     */
    public static MqttInfoBean MqttInfoBean = new MqttInfoBean();

    /**
     * Both values are copied as strings into every location report.
     */
    public static double speed = 0.0;
    public static double bearing = 0.0;


}
