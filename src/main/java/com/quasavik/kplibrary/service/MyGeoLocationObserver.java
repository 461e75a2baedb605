/*
 * Receives position fixes from the Tencent navigation SDK. It stores the latest point in
 * Config.locationBean, passes speed and direction to KPSDK, and builds KPBean reports stamped with
 * driver, order and permission fields from Config. The first usable fix for each observer instance
 * is sent at once as a one-element JSON array through KPSDK.sendALocation. While
 * Config.isMqttSwitch is set, every usable fix is also queued with KPSdkConfig.addPostData. The
 * first queued fix in the process additionally calls setLocationBeanMap.
 */
package com.quasavik.kplibrary.service;

import android.util.Log;

import com.google.gson.Gson;
import com.quasavik.kplibrary.KPSDK;
import com.quasavik.kplibrary.KPSdkConfig;
import com.quasavik.kplibrary.bean.KPBean;
import com.quasavik.kplibrary.bean.KPLocationBean;
import com.quasavik.kplibrary.config.Config;
import com.quasavik.kplibrary.utils.LogUtil;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.navix.api.location.GeoLocationObserver;

import java.util.ArrayList;
import java.util.List;

public class MyGeoLocationObserver extends GeoLocationObserver {
    /**
     * Per-instance flag, so each new observer sends one immediate report.
     */
    private boolean alocation =true;
    /**
     * Static, so setLocationBeanMap runs once for the whole process even if observers are
     * replaced.
     */
    private static boolean isFirstLocation = true;
    @Override
    public void onGeoLocationChanged(TencentGeoLocation tencentGeoLocation) {
        super.onGeoLocationChanged(tencentGeoLocation);
        if (tencentGeoLocation == null) {
            return;
        }
        TencentLocation tencentLocations = tencentGeoLocation.getLocation();
        if (tencentLocations == null) {
            return;
        }
        // A fix with either coordinate exactly 0 is dropped before any shared state changes.
        if (tencentLocations.getLatitude() == 0 || tencentLocations.getLongitude() == 0) {
            return;
        }
        // The beans below take bearing and speed from Config.bearing and Config.speed, not
        // directly from this fix.
        KPSDK.setNaiLocation(tencentLocations.getSpeed(),(float) tencentLocations.getDirection());
        Config.locationBean = new KPLocationBean(tencentLocations.getLatitude(), tencentLocations.getLongitude());
        //首次定位立即上报一次
        if (alocation) {
            // The flag is cleared before sending, so an exception during serialization or sending
            // is not retried on the next fix.
            alocation = false;
            List<KPBean> postData = new ArrayList<>();
            KPBean bean = new KPBean();
            bean.setLat(tencentLocations.getLatitude() + "");
            bean.setLng(tencentLocations.getLongitude() + "");
            bean.setAddress(tencentLocations.getAddress() + "");
            bean.setCityCode(tencentLocations.getCityCode() + "");
            bean.setAdcode(tencentLocations.getCityCode() + "");
            bean.setDriverId(Config.devicerId);
            bean.setTenantId(Config.tenantId);
            // The time is the wall clock at handling, in epoch milliseconds, not the fix's own
            // timestamp.
            bean.setTime(System.currentTimeMillis());
            bean.setCityId(Config.cityId);
            bean.setAppid(Config.appid);
            bean.setHxzappid(Config.hxzappid);
            bean.setBearing("" + Config.bearing);
            bean.setSpeed("" + Config.speed);
            bean.setOrderId(Config.orderId);
            bean.setDidiOrderId(Config.didiOrderId);
            bean.setAccuracy(tencentLocations.getAccuracy() + "");
            bean.setLocationType("1");
            bean.setVehicleNo(Config.vehicleNo);
            bean.setrType(Config.rType);
            bean.setrPermiss(Config.rPermiss);
            bean.setRdOd(Config.rdOd);
            bean.setRphone(Config.rphone);
            bean.setReName(Config.reName);
            bean.setAppbg(Config.appbg);
            bean.setAppkill(Config.appkill);
            bean.setMapType("TENCENT");
            postData.add(bean);
            try {
                Gson gson = new Gson();
                // Gson serializes the list, so the payload is a JSON array with one object, e.g.
                // [{"lat":"…",…}].
                String jsonStr = gson.toJson(postData);
                Log.w("srt-gson", "srt-gson===" + jsonStr);
                KPSDK.sendALocation(jsonStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Queueing depends on this switch; the immediate first report above does not.
        if (Config.isMqttSwitch) {
            // Status 3 is logged as on an order and 0 as resting; any other value is logged as
            // listening for orders. The status changes only the log text, never the bean.
            if (Config.devicerStatus == 3) {
                LogUtil.w("执行订单中,腾讯地图" + tencentLocations.getLatitude() + "---" + tencentLocations.getLongitude() + "===" + tencentLocations.getAddress() + "====城市编码" + tencentLocations.getCityCode());
            } else if (Config.devicerStatus == 0) {
                LogUtil.w("休息中,腾讯地图" + tencentLocations.getLatitude() + "---" + tencentLocations.getLongitude() + "===" + tencentLocations.getAddress() + "====城市编码" + tencentLocations.getCityCode());
            } else {
                LogUtil.w("听单中,腾讯地图" + tencentLocations.getLatitude() + "---" + tencentLocations.getLongitude() + "===" + tencentLocations.getAddress() + "====城市编码" + tencentLocations.getCityCode());
            }
            // The bean carries the same fields as the first-fix bean but is built fresh, so each
            // queued entry has its own timestamp.
            KPBean bean = new KPBean();
            bean.setLat(tencentLocations.getLatitude() + "");
            bean.setLng(tencentLocations.getLongitude() + "");
            bean.setAddress(tencentLocations.getAddress() + "");
            bean.setCityCode(tencentLocations.getCityCode() + "");
            bean.setAdcode(tencentLocations.getCityCode() + "");
            bean.setDriverId(Config.devicerId);
            bean.setTenantId(Config.tenantId);
            bean.setTime(System.currentTimeMillis());
            bean.setCityId(Config.cityId);
            bean.setAppid(Config.appid);
            bean.setHxzappid(Config.hxzappid);
            bean.setBearing("" + Config.bearing);
            bean.setSpeed("" + Config.speed);
            bean.setOrderId(Config.orderId);
            bean.setDidiOrderId(Config.didiOrderId);
            bean.setAccuracy(tencentLocations.getAccuracy() + "");
            bean.setLocationType("1");
            bean.setVehicleNo(Config.vehicleNo);
            bean.setrType(Config.rType);
            bean.setrPermiss(Config.rPermiss);
            bean.setRdOd(Config.rdOd);
            bean.setRphone(Config.rphone);
            bean.setReName(Config.reName);
            bean.setAppbg(Config.appbg);
            bean.setAppkill(Config.appkill);
            bean.setMapType("TENCENT");
            // Every usable fix while the switch is on is appended to the KPSdkConfig queue.
            KPSdkConfig.getConfig().addPostData(bean);
            if (isFirstLocation) {
                isFirstLocation = false;
                KPSdkConfig.getConfig().setLocationBeanMap();
            }
        }
    }
}
