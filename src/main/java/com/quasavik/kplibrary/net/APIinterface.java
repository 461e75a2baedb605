/*
 * Declares the two Retrofit POST endpoints. ClientInfo fetches the MQTT connection settings.
 * driverStatus reports a driver status under the /driverStatus sub-path. Both answer with a
 * MqttInfoBean.
 */
package com.quasavik.kplibrary.net;

import com.quasavik.kplibrary.bean.DriverStatusBean;
import com.quasavik.kplibrary.bean.KPInfoBean;
import com.quasavik.kplibrary.bean.MqttInfoBean;
import com.quasavik.kplibrary.config.Config;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface APIinterface {
    /**获取Mqtt连接配置信息，请至该接口获取*/
    @POST(Config.clientInitInfo)
    Call<MqttInfoBean> ClientInfo(@Body KPInfoBean mapBean);
    /**自动化接单功能或司机状态改变，请调用该接口*/
    @POST(Config.clientInitInfo+"/driverStatus")
    Call<MqttInfoBean> driverStatus(@Body DriverStatusBean mapBean);
}
