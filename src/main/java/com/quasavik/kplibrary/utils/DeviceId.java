package com.quasavik.kplibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quasavik.kplibrary.KPSDK;
import com.quasavik.kplibrary.bean.MqttInfoBean;
import com.quasavik.kplibrary.config.Config;

/**
 * 设备唯一标识：首次生成后保存，MQTT clientId 取 "服务端下发的分组ID@@@设备ID"
 */
public class DeviceId {
    private static final String SEPARATOR = "@@@";
    private static String uuid;

    /** 返回设备ID，并在 clientId 尚未带设备ID时补上（可重复调用） */
    public static synchronized String UUID() {
        if (uuid == null) {
            Context context = KPSDK.getContext();
            SharedPreferences sp = context == null ? null : context.getSharedPreferences("kpsdk_device", Context.MODE_PRIVATE);
            uuid = sp == null ? null : sp.getString("uuid", null);
            if (uuid == null) {
                uuid = java.util.UUID.randomUUID().toString().replace("-", "");
                if (sp != null) sp.edit().putString("uuid", uuid).apply();
            }
        }
        MqttInfoBean.MqttDataBean data = Config.MqttInfoBean == null ? null : Config.MqttInfoBean.getData();
        if (data != null && data.getClientId() != null && !data.getClientId().contains(SEPARATOR)) {
            data.setClientId(data.getClientId() + SEPARATOR + uuid);
        }
        return uuid;
    }
}
