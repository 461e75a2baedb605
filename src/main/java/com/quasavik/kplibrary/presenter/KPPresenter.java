/*
 * Wraps the two backend requests in asynchronous Retrofit calls and turns each outcome into
 * exactly one onSuccess or onFailure call on the given KPSDKListener. ClientInfo keeps an accepted
 * reply in the shared Config.MqttInfoBean, and driverStatus only relays the reply. MqttSimple
 * builds its login and topic from that shared field, so connecting depends on ClientInfo having
 * succeeded first.
 */
package com.quasavik.kplibrary.presenter;

import com.quasavik.kplibrary.bean.DriverStatusBean;
import com.quasavik.kplibrary.bean.KPInfoBean;
import com.quasavik.kplibrary.bean.MqttInfoBean;
import com.quasavik.kplibrary.config.Config;
import com.quasavik.kplibrary.net.JsonRetrofitGenerator;
import com.quasavik.kplibrary.service.KPSDKListener;
import com.quasavik.kplibrary.utils.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KPPresenter {
    public void ClientInfo(KPInfoBean mapBean, final KPSDKListener listener){
        Call<MqttInfoBean> call = JsonRetrofitGenerator.getInterfaceFun().ClientInfo(mapBean);
        call.enqueue(new Callback<MqttInfoBean>() {
            @Override
            public void onResponse(Call<MqttInfoBean> call, Response<MqttInfoBean> response) {
                // A null body (for example a non-2xx response) is reported through onFailure.
                if (response.body() != null) {
                    // The code is compared as the string "200"; a different code is logged
                    // and passed to onFailure.
                    if("200".equals(response.body().getCode())){
                        // Replaces the shared bean that MqttSimple reads for accessKey,
                        // instanceId, clientId, secretKey and topic. A rejected or failed call
                        // leaves the previous value in place.
                        Config.MqttInfoBean=response.body();
                        listener.onSuccess(response.body().toString());
                    }else{
                        LogUtil.e(response.body().getMessage());
                        listener.onFailure(String.valueOf(response.body().getMessage()));
                    }

                } else {
                    // Example: a 404 whose reason is Not Found reaches the listener as "404 Not
                    // Found".
                    listener.onFailure(response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<MqttInfoBean> call, Throwable throwable) {
                // String.valueOf turns a null exception message into the text "null", so the
                // listener never receives a null string.
                listener.onFailure(String.valueOf(throwable.getMessage()));
            }
        });
    }
    /**
     * Sends the driver status without storing the response; any non-null body counts as success
     * whatever its code, and a null body is reported through onFailure.
     */
    public void driverStatus(String driverId,String DstatusStr, final KPSDKListener listener){
        // The request body carries only the driver id and the status string, both passed through
        // unchanged.
        DriverStatusBean mapBean=new DriverStatusBean();
        mapBean.setDriverId(driverId);
        mapBean.setStatus(DstatusStr);
        Call<MqttInfoBean> call = JsonRetrofitGenerator.getInterfaceFun().driverStatus(mapBean);
        call.enqueue(new Callback<MqttInfoBean>() {
            @Override
            public void onResponse(Call<MqttInfoBean> call, Response<MqttInfoBean> response) {
                if (response.body() != null) {
                        listener.onSuccess(response.body().toString());
                } else {
                    listener.onFailure(response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<MqttInfoBean> call, Throwable throwable) {
                listener.onFailure(String.valueOf(throwable.getMessage()));
            }
        });
    }
}
