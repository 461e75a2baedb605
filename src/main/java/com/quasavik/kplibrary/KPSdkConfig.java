/*
 * Holds the SDK's global settings as static fields, changed through the fluent methods of the
 * nested Config singleton returned by getConfig. Each setter clamps its value to a floor: timeouts
 * to 10 seconds and upload intervals to 1000 ms. Location beans are buffered with addPostData.
 * KPSDK's Handler loop calls setLocationBeanMap, which serializes the buffer with Gson, sends it
 * through KPSDK.sendLocation, clears it and may append it to a per-order track file.
 */
package com.quasavik.kplibrary;

import com.google.gson.Gson;
import com.quasavik.kplibrary.bean.KPBean;
import com.quasavik.kplibrary.utils.LogUtil;

import java.util.ArrayList;

/**
 * 地图配置
 */

public class KPSdkConfig {
    public static String HTTP_RELEASE = "";
    public static String HTTP_DEBUG = "";
    /**
     * debug开发模式
     */
    public static boolean sDebug = false;

    /**
     * debug开发模式,记录定位上传数据到txt文本
     */
    public static boolean sLocationTxtDebug = false;

    /**
     * 网络请求超时时间
     */
    public static long sTimeout = 10;

    public static boolean isDebug() {
        return sDebug;
    }

    public static long getTimeout() {
        return sTimeout;
    }

    /**
     * Upload delay used by KPSDK.setTimeRange when devicerStatus is 0.
     */
    public static int MapInterval = 1000;


    public static KPBean kpBean;
    /**
     * Buffer filled by addPostData and emptied on each flush.
     */
    public static ArrayList<KPBean> arrayList = new ArrayList<>();
    public static boolean isOrder;

    /**
     * 上传定位数据时间
     */
    public static int runMapInterval = 1000;
    public static int WaitMapInterval = 1000;


    /**
     * Only instance of the nested Config; its private constructor keeps it unique.
     */
    private static final Config CONFIG = new Config();

    public static Config getConfig() {
        return CONFIG;
    }

    public static class Config {
        private Config() {
        }

        /**
         * 设置是否为debug开发模式
         *
         * @param debug 默认false
         */
        public Config setDebug(boolean debug) {
            sDebug = debug;
            return this;
        }

        /**
         * 修改请求地址
         *
         * @param BASE_URL
         */
        public Config setDebugUrl(String BASE_URL) {
            com.quasavik.kplibrary.config.Config.BASE_URL = BASE_URL;
            return this;
        }

        /**
         * 开启定位数据写入txt文本存储
         *
         * @param debugTxt 默认false
         */
        public Config setLocationTxt(Boolean debugTxt) {
            sLocationTxtDebug = debugTxt;
            return this;
        }

        /**
         * <p>设置网络请求超时时间</p>
         * 默认10s
         *
         * @param timeout 单位s,最少10s
         */
        public Config setTimeout(long timeout) {
            // Values under 10 are raised to 10, so 5 becomes 10 while 30 stays 30.
            if (timeout < 10) {
                sTimeout = 10;
            } else {
                sTimeout = timeout;
            }
            return this;
        }

        /**
         * <p>设置定位频率
         *
         * @param mapInterval 单位毫秒最低1000毫秒
         */
        public Config setMapInterval(int mapInterval) {
            // Floors at 1000 ms: 500 becomes 1000, 3000 stays 3000; the two setters below follow
            // the same rule.
            if (mapInterval < 1000) {
                MapInterval = 1000;
            } else {
                MapInterval = mapInterval;
            }
            return this;
        }

        public Config setRunMapInterval(int mapInterval) {
            if (mapInterval < 1000) {
                runMapInterval = 1000;
            } else {
                runMapInterval = mapInterval;
            }
            return this;
        }

        public Config setWaitMapInterval(int mapInterval) {
            if (mapInterval < 1000) {
                WaitMapInterval = 1000;
            } else {
                WaitMapInterval = mapInterval;
            }
            return this;
        }

        /**
         * 判断是否为预约单
         * 预约单是true，实时单是false
         */
        public Config setOrderTypeMap(boolean isOrder) {
            KPSdkConfig.isOrder = isOrder;
            return this;
        }

        public void addPostData(KPBean kpBean) {
            arrayList.add(kpBean);
        }

        /**
         * An empty buffer sends nothing, so no empty message is published.
         */
        public void setLocationBeanMap() {
            if (arrayList != null && arrayList.size() != 0) {
                Gson gson = new Gson();
                // The whole buffer goes out as one JSON array, which becomes the payload field of
                // the coordinate message.
                String value = gson.toJson(arrayList);

                if (com.quasavik.kplibrary.config.Config.devicerStatus == 3) {
                    LogUtil.e("执行订单模式下上传消息:" + value);
                } else {
                    if (com.quasavik.kplibrary.config.Config.devicerStatus == 0) {
                        LogUtil.e("休息模式下上传消息:" + value);
                    } else {
                        LogUtil.e("听单模式下上传消息:" + value);
                    }
                }
                KPSDK.sendLocation(value);
                // Cleared after sending, so each bean is uploaded at most once.
                arrayList.clear();
                if (sLocationTxtDebug) {
                    // A track file is written only in order mode (status 3) with a non-empty
                    // orderId.
                    if (com.quasavik.kplibrary.config.Config.orderId != null && !com.quasavik.kplibrary.config.Config.orderId.equals("") && com.quasavik.kplibrary.config.Config.devicerStatus == 3)
                        KPSDK.initData(com.quasavik.kplibrary.config.Config.orderId, value);//记录轨迹
                }
            }


        }
    }
}
