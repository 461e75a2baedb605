/*
 * Static entry point of a driver location SDK. initKP stores the application context and, on its
 * first run, registers a location observer on the LocationApi from NavigatorZygote and builds a
 * notification; every run starts AlarmManagerService. initKPMqtt then requests client info through
 * KPPresenter, and on success copies IDs and upload intervals into Config, restarts the upload
 * timer and creates the MqttSimple client that the sendLocation methods publish through. A static
 * Handler runs a self-rescheduling POST_DATA loop whose delay depends on Config.devicerStatus. All
 * shared state sits in static fields here and in Config, so initKP must run before anything that
 * calls getContext, and initKPMqtt must succeed before the sendLocation variants, which use
 * mqttSimple unchecked.
 */
package com.quasavik.kplibrary;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quasavik.kplibrary.bean.KPInfoBean;
import com.quasavik.kplibrary.bean.KPLocationBean;
import com.quasavik.kplibrary.config.Config;
import com.quasavik.kplibrary.presenter.KPPresenter;
import com.quasavik.kplibrary.service.AlarmManagerService;
import com.quasavik.kplibrary.service.KPSDKListener;
import com.quasavik.kplibrary.service.MqttSimple;
import com.quasavik.kplibrary.service.MyGeoLocationObserver;
import com.quasavik.kplibrary.utils.DeviceId;
import com.quasavik.kplibrary.utils.KpAudioUtils;
import com.quasavik.kplibrary.utils.LogUtil;
import com.quasavik.kplibrary.utils.NotificationUtils;
import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.api.location.LocationApi;

import java.io.File;
import java.io.RandomAccessFile;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * sdk初始化
 */
public class KPSDK {

    /**
     * Message code for the periodic upload loop run by mHandler.
     */
    private final static int POST_DATA = 10000;
    /**
     * Singleton created in getInstance and cleared in destroyKp; the instance itself holds no
     * state.
     */
    private static KPSDK kpsdk;

    /**
     * Created once in initTencentLocation; removeMap and startMap detach and reattach this same
     * instance.
     */
    private static MyGeoLocationObserver myGeoLocationObserver;

    /**
     * Stays null until initKPMqtt succeeds, and destroyKp sets it back to null; pushMessage checks
     * for null, the sendLocation methods do not.
     */
    static MqttSimple mqttSimple;

    /**
     * Resets the r* and app* switches in Config to their defaults: type "0", zero flags and an
     * empty name.
     */
    public static void cleanRCinfig() {
        Config.rType = "0";
        Config.rPermiss = 0;
        Config.rdOd = 0;
        Config.rphone = 0;
        Config.reName = "";
        Config.appbg = 0;
        Config.appkill = 0;
    }

    /**
     * Returns false whenever coarse location is not granted; otherwise it returns the OR of the
     * background-location check and a second permission check.
     */
    private static boolean getLocationPermission(){
        boolean backLocation=false;//定位后台权限

        boolean fineLocation=false;//最佳定位权限

        if(ActivityCompat.checkSelfPermission(KPSDK.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            backLocation=ActivityCompat.checkSelfPermission(KPSDK.getContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED ;
            fineLocation=ActivityCompat.checkSelfPermission(KPSDK.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ;
            if(backLocation||fineLocation){
                return true;
            }else{
                return  false;
            }

        }else{
            return  false;
        }

    }

    public static void setRphone(int rphone) {
    }

    public static void setRtype(String rType) {
        Config.rType = rType;
    }

    public static void setrPermiss(int rPermiss) {
        Config.rPermiss = rPermiss;
    }

    public static void setRdOd(int rdOd) {
        Config.rdOd = rdOd;
    }

    public static void setReName(String reName) {
        Config.reName = reName;
    }

    public static void setAppbg(int appbg) {
        Config.appbg = appbg;
    }

    public static void setAppkill(int appkill) {
        Config.appkill = appkill;
    }

    /**
     * Maps the local status to the server's driverStatus: 0 gives 1; 3 gives 1 + orderStatus while
     * orderStatus < 5 (orderStatus 2 gives 3) and 0 from 5 up; any other status gives 2.
     */
    public static int getServerDriverStatus() {
        if (Config.devicerStatus == 0) {
            return 1;
        } else if (Config.devicerStatus == 3) {
            if (Config.orderStatus < 5)
                return 1 + Config.orderStatus;
            else {
                return 0;
            }
        } else {
            return 2;
        }
    }

    //发送广播
    public static void sendLocationBroadcast(String content) {
        // Local broadcasts stay inside this process; getContext must already be set by initKP.
        LocalBroadcastManager lm = LocalBroadcastManager.getInstance(getContext());
        Intent intent = new Intent(Config.actionSet);
        intent.putExtra(Config.Location_Broad, content);
        lm.sendBroadcast(intent);
    }

    public static void sendBroadcast(String content) {
        LocalBroadcastManager lm = LocalBroadcastManager.getInstance(getContext());
        Intent intent = new Intent(Config.actionGet);
        intent.putExtra(Config.GETBROAD, content);
        lm.sendBroadcast(intent);
    }

    public static void sendMqBroadcast(String content) {
        LocalBroadcastManager lm = LocalBroadcastManager.getInstance(getContext());
        Intent intent = new Intent(Config.actionMqttType);
        intent.putExtra(Config.MqttType, content);
        lm.sendBroadcast(intent);
    }

    private static Context sContext;
    /**
     * With no Looper argument, this Handler binds to the looper of the thread that first loads
     * KPSDK. Each POST_DATA refreshes the location map and then calls setTimeRange, which queues
     * the next message, so the loop runs until its messages are removed.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case POST_DATA:
                    KPSdkConfig.getConfig().setLocationBeanMap();
                    setTimeRange();
                    break;
            }
        }
    };
    private static Notification mNotification;

    private static boolean isOpenLocation = true;

    /**
     * Reads the static client on MqttSimple, not a client reached through the mqttSimple field.
     */
    public static MqttAndroidClient getMqttClient() {
        return MqttSimple.mqttAndroidClient;
    }

    /**
     * Queues exactly one delayed POST_DATA: status 3 uses runMapInterval, status 0 uses
     * MapInterval, and any other status uses WaitMapInterval. Callers that change the timing clear
     * the queue first, so that two loops don't run side by side.
     */
    public static void setTimeRange() {
        if (Config.devicerStatus == 3) {
            mHandler.sendEmptyMessageDelayed(POST_DATA, KPSdkConfig.runMapInterval);
        } else {
            if (Config.devicerStatus == 0) {
                mHandler.sendEmptyMessageDelayed(POST_DATA, KPSdkConfig.MapInterval);
            } else {
                mHandler.sendEmptyMessageDelayed(POST_DATA, KPSdkConfig.WaitMapInterval);
            }
        }
    }

    //停止腾讯地图定位
    public static void removeMap() {
        // The null guard lets this run before initKP has created the API.
        if (locationApi != null)
            locationApi.removeLocationObserver(myGeoLocationObserver);
    }

    //开启腾讯地图
    public static void startMap() throws Exception {
        // There is no null guard, so this needs initKP to have set locationApi; it reattaches the
        // observer with the same 1000 argument as the initial registration.
        locationApi.addLocationObserver(myGeoLocationObserver, 1000);
    }

    /**
     * Returns false until initKP has stored a context.
     */
    public static boolean getISPhone() {
        if (getContext() == null) {
            return false;
        }
        return KpAudioUtils.phoneIsInUse(getContext());
    }

    /**
     * Messages are dropped silently while no MQTT client exists.
     */
    public static void pushMessage(String message) {
        if (mqttSimple == null) {
            return;
        }
        mqttSimple.publishMessage(message);
    }

    //发送经纬度
    public static void sendLocation(String lng, String lat) {
        // Builds a fixed-format payload in which only lat, lng and isOrderStatus vary;
        // isOrderStatus is "1" when KPSdkConfig.isOrder is set and "0" otherwise.
        String locationjson = "{\n" +
                "    \"msgType\":\"coordinate\",\n" +
                "    \"isOrderStatus\":\"" + (KPSdkConfig.isOrder ? "1" : "0") + "\",\n" +
                "    \"payload\":[{\"address\":\"\u6d4b\u8bd5\u5730\u5740\u6d4b\u8bd5\u5730\u5740\u6d4b\u8bd5\u5730\u5740\",\"cityCode\":\"0571\",\"driverId\":\"212OPPOIWQNSAJ21227\",\"lat\":\"" + lat + "\",\"lng\":\"" + lng + "\",\"time\":1617169734552,\"tenantId\":218717967721}]}";
        // Sends the local broadcast first, then publishes over MQTT.
        sendLocationBroadcast(locationjson);
        mqttSimple.publishMessage(locationjson);
    }

    //正式对接服务器格式
    public static void sendLocation(String payload) {
        // The payload is inserted as raw text, so it must already be valid JSON; with status 3 and
        // orderStatus 1, driverStatus is written as "2".
        String locationjson = "{\n" +
                "\"msgType\":\"coordinate\",\n" +
                "    \"driverStatus\":\"" + getServerDriverStatus() + "\",\n" +
                "\"payload\":" + payload + "}";
        sendLocationBroadcast(locationjson);
        mqttSimple.publishMessage(locationjson);
    }

    //正式对接服务器格式，仅通过mqtt上传，不发送本地广播
    public static void sendALocation(String payload) {
        String locationjson = "{\n" +
                "\"msgType\":\"coordinate\",\n" +
                "    \"driverStatus\":\"" + getServerDriverStatus() + "\",\n" +
                "\"payload\":" + payload + "}";
        mqttSimple.publishMessage(locationjson);
    }

    /**
     * 释放销毁
     */
    public static void destroyKp() throws MqttException {
        // Removing queued POST_DATA messages stops the upload loop; locationApi and its observer
        // stay as they are, so a later initKP skips the location setup.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        if (mqttSimple != null) {
            // Setting the field to null lets a later initKPMqtt build a fresh client.
            mqttSimple.moveMqtt();
            mqttSimple = null;
        }
        if (kpsdk != null) {
            // With the singleton cleared, the next getInstance call runs initKP again.
            kpsdk = null;
        }
    }

    public static boolean getMqttisOk() {
        // Set to true by initKPMqtt's success callback and to false by its failure callback.
        return Config.isMqttSwitch;
    }

    public static KPLocationBean getMapLocation() {
        return Config.locationBean;
    }

    //设置当前定位（应用自己的定位结果），getMapLocation 随后返回它
    public static void setMapLocation(KPLocationBean location) {
        Config.locationBean = location;
    }

    private KPSDK() {
    }

    /**
     * Synchronized so that concurrent first calls create one instance. kpsdk is assigned before
     * initKP runs, so if initKP throws, later calls return the instance without running initKP
     * again.
     */
    public static synchronized KPSDK getInstance(Context context, Activity ac) throws Exception {
        if (kpsdk == null) {
            kpsdk = new KPSDK();
            initKP(context, ac);
        }
        return kpsdk;
    }

    public static Context getContext() {
        return sContext;
    }

    public static synchronized void initKP(Context context, Activity ac) throws Exception {
        Log.e("KPSDK", "initKP");
        // Storing the application context keeps this static field from holding on to an Activity.
        sContext = context.getApplicationContext();
        LogUtil.d("initkp");
        // The null check makes the location and notification setup happen once per process; the
        // service is started again on every call.
        if (locationApi == null) {
            initTencentLocation();
            initNotification(ac);
        }
        sContext.startService(new Intent(sContext, AlarmManagerService.class));
    }

    private static void initTencentLocation() {
        locationApi = NavigatorZygote.with(sContext).locationApi();
        myGeoLocationObserver = new MyGeoLocationObserver();
        locationApi.addLocationObserver(myGeoLocationObserver, 1000);
    }

    private static LocationApi locationApi;

    // 前台服务通知
    private static void initNotification(Activity ac) {
        //android 8.0及以上特殊处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 and later require a notification channel, which NotificationUtils
            // supplies.
            NotificationUtils notificationUtils = new NotificationUtils(ac.getBaseContext());
            mNotification = notificationUtils.getAndroidChannelNotification("正在获取定位", "正在后台定位").build();
        } else {
            Notification.Builder builder = new Notification.Builder(ac.getBaseContext());
            // Tapping the notification reopens the class of the Activity that was passed in.
            Intent nfIntent = new Intent(ac, ac.getClass());
            builder.setContentIntent(PendingIntent.getActivity(ac, 0, nfIntent, 0)) // 设置PendingIntent
                    .setContentTitle("正在获取定位") // 设置下拉列表里的标题
                    .setContentText("正在后台定位") // 设置上下文内容
                    .setWhen(System.currentTimeMillis()); // 设置该通知发生的时间
            mNotification = builder.build();
        }
        // Replaces any defaults set by the builders with sound only.
        mNotification.defaults = Notification.DEFAULT_SOUND;
    }

    public static void initKPMqtt(KPInfoBean kpInfoBean) {
        // Allows one client per process; later calls do nothing until destroyKp clears mqttSimple.
        if (mqttSimple != null) {
            return;
        }
        KPPresenter kpPresenter = new KPPresenter();
        kpPresenter.ClientInfo(kpInfoBean, new KPSDKListener() {
            @Override
            public void onSuccess(String value) {
                // Reads Config.MqttInfoBean below, which must be filled by the time ClientInfo
                // reports success.
                Config.devicerId = kpInfoBean.getDriverId();
                Config.cityId = kpInfoBean.getCityId();
                Config.tenantId = kpInfoBean.getTenantId();
                Config.appid = kpInfoBean.getAppid();
                Config.hxzappid = kpInfoBean.getHxzappid();
                KPSdkConfig.getConfig().setRunMapInterval(Config.MqttInfoBean.getData().getAppUploadFrequency());
                KPSdkConfig.getConfig().setWaitMapInterval(Config.MqttInfoBean.getData().getWaitAppUploadFrequency());
                KPSdkConfig.getConfig().setMapInterval(Config.MqttInfoBean.getData().getOnlineUploadFrequency());
                // Clears the old loop before restarting it with the new intervals.
                mHandler.removeCallbacksAndMessages(null);
                setTimeRange();
                LogUtil.e("devicerId==" + Config.devicerId);
                LogUtil.e("cityId==" + Config.cityId);
                LogUtil.e("tenantId==" + Config.tenantId);
                DeviceId.UUID();
                LogUtil.e("initmqtt===" + Config.MqttInfoBean.getData().getClientId());
                MqttAndroidClient mqttAndroidClient = new MqttAndroidClient(getContext(), "tcp://" + Config.MqttInfoBean.getData().getMqttHost() + ":" + Config.MqttInfoBean.getData().getMqttPort(), Config.MqttInfoBean.getData().getClientId());
                mqttSimple = new MqttSimple(mqttAndroidClient);
                mqttSimple.test();
                Config.isMqttSwitch = true;
            }

            @Override
            public void onFailure(String value) {
                LogUtil.e("kpsdk请求错误:" + value);
                Config.isMqttSwitch = false;
                // The Toast needs the context that initKP stored.
                Toast.makeText(KPSDK.getContext(), value, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //切换环境
    public static void setDebugUrl(String url) {
        Config.BASE_URL = url;
    }

    /**
     * 设置司机状态与订单信息，状态变化时重新开始上传定时任务
     */
    public static void setDriverStatus(int devicerStatus, int orderStatus, String orderId, String didiOrderId) {
        // The timer restarts only on a real change, so repeating the same status leaves the
        // pending upload's timing as it is.
        if (Config.devicerStatus != devicerStatus) {
            Config.devicerStatus = devicerStatus;
            resetTimeRange();
        }
        Config.orderStatus = orderStatus;
        // Order IDs are kept only in status 3 and are blanked for every other status.
        if (devicerStatus == 3) {
            Config.orderId = orderId;
            Config.didiOrderId = didiOrderId;
        } else {
            Config.orderId = "";
            Config.didiOrderId = "";
        }
    }

    /**
     * 重新发送定时任务
     */
    public static void resetTimeRange() {
        mHandler.removeCallbacksAndMessages(null);
        setTimeRange();
    }

    /**
     * 设置导航速度与方向
     *
     * @param speed
     * @param bearing
     */
    public static void setNaiLocation(float speed, float bearing) {
        Config.speed = speed;
        Config.bearing = bearing;
    }

    //设置车牌号，为空时不修改
    public static void setVehicleNo(String vehicleNo) {
        // A null argument throws here; an empty string leaves the plate unchanged.
        if (!vehicleNo.equals("")) {
            Config.vehicleNo = vehicleNo;
        }
    }

    /**
     * 订单分配，目前仅依次回调成功与失败
     */
    public static void sendAssignOrder(String orderId, KPSDKListener kpsdkListener) {
        kpsdkListener.onSuccess("请求成功回调");
        kpsdkListener.onFailure("请求失败回调");
    }

    /**
     * 轨迹数据追加写入文本
     */
    public static void writeTxtToFile(String strcontent, String filePath, String fileName) {
        //生成文件夹之后，再生成文件，不然会出错
        makeFilePath(filePath, fileName);

        // Plain concatenation, so filePath must end with a separator: "/sdcard/locationdata/" plus
        // "A1.txt".
        String strFilePath = filePath + fileName;
        // 每次写入时，都换行写
        String strContent = strcontent + ",\r\n";
        try {
            File file = new File(strFilePath);
            if (!file.exists()) {
                Log.d("TestFile", "Create the file:" + strFilePath);
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // Mode "rwd" writes each change through to storage, and seeking to the length turns
            // the write into an append; getBytes uses the platform default charset.
            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            raf.seek(file.length());
            raf.write(strContent.getBytes());
            raf.close();
        } catch (Exception e) {
            // Failures are only logged, and the caller is not told.
            Log.e("TestFile", "Error on write File:" + e);
        }
    }

    /**
     * 初始化存储文件
     *
     * @param orderno 订单编号新建文档
     */
    public static void initData(String orderno, String content) {
        // A null orderno throws here; an empty one is rejected with a log message.
        if (orderno.equals("")) {
            LogUtil.e("订单号不能为空");
            return;
        }
        String fileName = orderno + ".txt";
        String filePath = "/sdcard/locationdata/";
        // The name passed on is orderno + fileName, so order "A1" is written to "A1A1.txt".
        writeTxtToFile(content, filePath, orderno + fileName);
    }

    /**
     * 生成文件
     */
    public static File makeFilePath(String filePath, String fileName) {
        // Returns the File object even if createNewFile throws; the error is only printed.
        File file = null;
        makeRootDirectory(filePath);
        try {
            file = new File(filePath + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 生成文件夹
     */
    public static void makeRootDirectory(String filePath) {
        // mkdir creates only the last directory level, so the parent must already exist.
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
            Log.i("error:", e + "");
        }
    }

    /**
     * True while the keyguard restricts input; it needs sContext to be set.
     */
    private boolean getKeyguardManager() {
        return ((KeyguardManager) sContext.getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode();
    }
}
