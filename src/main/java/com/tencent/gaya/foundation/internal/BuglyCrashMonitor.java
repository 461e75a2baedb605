/*
 * Adapts the Bugly crash-report library to the SDK crash-monitor API. onCreated reads the crash
 * options from the SDKContext and, when crash reporting is enabled, sets up Java crash reporting,
 * then native reporting, then ANR monitoring. Each later stage runs only if the stages before it
 * were enabled. Crashes the library detects arrive through crashListener, are wrapped as
 * BuglyCrashInfo and passed to the base class's handleCrash; exceptions that callers report take
 * the same path as CaughtExceptionInfo. The device and product setters store values in the base
 * class first and forward them to the library only once appContext is set, copying product entries
 * into the extraData map that getExtraInfo reads.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.feedback.anr.ANRReport;
import com.tencent.feedback.eup.CrashHandleListener;
import com.tencent.feedback.eup.CrashReport;
import com.tencent.feedback.eup.CrashStrategyBean;
import com.tencent.feedback.upload.UploadHandleListener;
import com.tencent.gaya.foundation.api.comps.monitor.CrashHandler;
import com.tencent.gaya.foundation.api.comps.monitor.CrashInfo;
import com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor;
import com.tencent.gaya.framework.SDKContext;

import java.io.File;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * extraData, deviceId and handleCrash are not declared in this class, so they come from
 * CrashMonitorBase.
 */
public final class BuglyCrashMonitor extends CrashMonitorBase {

    /**
     * Product id passed to CrashReport.setProductID during setup.
     */
    private static final String productId = "com.tencent.openmap";

    /**
     * Stays null until onCreated receives a non-null Android context. The setters treat null as
     * the signal to skip the library call.
     */
    private Context appContext;
    /**
     * Its maxSize is set from MAX_LOG_SIZE (default 3000), and getLogFromCrash returns its
     * contents as bytes.
     */
    private final LogBuffer logBuffer;
    /**
     * Kept free of duplicates by addFilterRules. Copy-on-write, so reading it while rules are
     * added never throws ConcurrentModificationException.
     */
    private final List<String> filterRules;
    /**
     * Filled and emptied by registerCrashHandler and unregisterCrashHandler. Copy-on-write, so it
     * can be iterated while handlers are added or removed.
     */
    private final List<CrashHandler> crashHandlers;

    public BuglyCrashMonitor() {
        logBuffer = new LogBuffer();
        filterRules = new CopyOnWriteArrayList<>();
        crashHandlers = new CopyOnWriteArrayList<>();
    }

    /**
     * Upload callbacks given to CrashReport.initCrashReport; both hooks have empty bodies.
     */
    private final UploadHandleListener uploadListener = new UploadHandleListener() {
        private void onUploadStart() {

        }

        private void onUploadEnd() {

        }
    };

    /**
     * Crash callbacks given to CrashReport.initCrashReport; shouldHandle returns true for every
     * crash.
     */
    private final CrashHandleListener crashListener = new CrashHandleListener() {

        private boolean shouldHandle() {
            return true;
        }


        // Copies the library's crash details into a BuglyCrashInfo, hands it to handleCrash with
        // the source tag "bugly", and returns true.
        private boolean onCrashDetected(boolean isNativeCrash, String subCrashType, String crashAddr,
                String crashStack, int nativeSigCode, long crashTime, String crashUserId,
                String crashDeviceId, String crashUUID, String crashProcessName) {

            BuglyCrashInfo crashInfo = new BuglyCrashInfo(isNativeCrash, subCrashType, crashAddr,
                    crashStack, nativeSigCode, crashTime, crashUserId, crashDeviceId, crashUUID,
                    crashProcessName);
            handleCrash(crashInfo, "bugly");
            return true;
        }

        // Supplies logBuffer's current contents as a byte array.
        private byte[] getLogFromCrash() {
            return logBuffer.getLogBytes();
        }

        // Joins extraData as "key:value;" pairs in the map's iteration order. For example,
        // {map_ver=5, navi_ver=3} gives "map_ver:5;navi_ver:3;", and an empty map gives "".
        private String getExtraInfo() {
            StringBuilder builder = new StringBuilder();
            for (String key : extraData.keySet()) {
                builder.append(key).append(":").append(extraData.get(key)).append(";");
            }
            return builder.toString();
        }

        private void onCrashCompleted() {

        }
    };

    /**
     * Runs the same setup sequence as onCreated, but without checking sdkContext or its context
     * for null.
     */
    private void init(SDKContext sdkContext) {
        appContext = sdkContext.getContext();

        boolean enable = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.Attribute.CRASH_ENABLE,
                boolean.class, Boolean.TRUE);

        boolean nativeEnable = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.Attribute.NATIVE_CRASH_ENABLE,
                boolean.class, Boolean.TRUE);

        boolean anrEnable = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.Attribute.ANR_ENABLE,
                boolean.class, Boolean.TRUE);


        boolean debugMode = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.Attribute.DEBUG_ENABLE,
                boolean.class, Boolean.FALSE);
        boolean privacyMode = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.Attribute.PRIVACY,
                boolean.class, Boolean.FALSE);

        boolean anrTraceEnable = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.Attribute.ANR_TRACE_ENABLE,
                boolean.class, Boolean.FALSE);
        boolean anrMainStackEnable = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.Attribute.ANR_RECORD_MAIN_STACK,
                boolean.class, Boolean.FALSE);

        int logMaxSize =
                sdkContext.getOptions().getValue(SDKCrashMonitor.Options.Attribute.MAX_LOG_SIZE,
                        int.class, 3000);

        if (!enable) {
            return;
        }

        logBuffer.maxSize = logMaxSize;

        CrashReport.setProductID(appContext, productId);
        CrashReport.setLogAble(debugMode, debugMode);
        CrashReport.setCollectPrivacyInfo(appContext, privacyMode);

        CrashStrategyBean strategyBean = new CrashStrategyBean();
        strategyBean.setEnableCatchAnrTrace(anrEnable && anrTraceEnable);
        strategyBean.setEnableRecordAnrMainStack(anrEnable && anrMainStackEnable);
        CrashReport.initCrashReport(appContext, crashListener, uploadListener, true, strategyBean);

        reportAppVersion();

        if (!nativeEnable) return;

        File tombFile = appContext.getDir("tomb", 0);
        String tombPath = tombFile.getAbsolutePath();
        CrashReport.initNativeCrashReport(appContext, tombPath, debugMode);

        if (!anrEnable) return;

        ANRReport.startANRMonitor(appContext);
    }

    /**
     * Runs the base setup first. It returns early if there is no Android context, which leaves
     * appContext null so that later setters update only the base class.
     */
    @Override
    public final void onCreated(SDKContext sdkContext) {
        super.onCreated(sdkContext);
        if (sdkContext == null || sdkContext.getContext() == null) {
            return;
        }

        // Assigned before the enable check, so appContext is non-null even when CRASH_ENABLE is
        // false, and the setters then still call CrashReport.
        appContext = sdkContext.getContext();

        // Each option falls back to the last argument: crash, native and ANR reporting default to
        // on, while debug, privacy and the two ANR detail flags default to off.
        boolean enable = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.Attribute.CRASH_ENABLE,
                boolean.class, Boolean.TRUE);

        boolean nativeEnable = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.Attribute.NATIVE_CRASH_ENABLE,
                boolean.class, Boolean.TRUE);

        boolean anrEnable = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.Attribute.ANR_ENABLE,
                boolean.class, Boolean.TRUE);


        boolean debugMode = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.Attribute.DEBUG_ENABLE,
                boolean.class, Boolean.FALSE);
        boolean privacyMode = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.Attribute.PRIVACY,
                boolean.class, Boolean.FALSE);

        boolean anrTraceEnable = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.Attribute.ANR_TRACE_ENABLE,
                boolean.class, Boolean.FALSE);
        boolean anrMainStackEnable = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.Attribute.ANR_RECORD_MAIN_STACK,
                boolean.class, Boolean.FALSE);

        int logMaxSize =
                sdkContext.getOptions().getValue(SDKCrashMonitor.Options.Attribute.MAX_LOG_SIZE,
                        int.class, 3000);

        // With crash reporting off, nothing in the library is configured: no log size, no product
        // id, and no native or ANR monitoring.
        if (!enable) {
            return;
        }

        // Set only when reporting is enabled; otherwise logBuffer keeps its own default size.
        logBuffer.maxSize = logMaxSize;

        CrashReport.setProductID(appContext, productId);
        // debugMode is passed as both arguments.
        CrashReport.setLogAble(debugMode, debugMode);
        CrashReport.setCollectPrivacyInfo(appContext, privacyMode);

        // The ANR detail flags apply only when ANR monitoring is enabled. For example,
        // anrEnable=false with anrTraceEnable=true gives false.
        CrashStrategyBean strategyBean = new CrashStrategyBean();
        strategyBean.setEnableCatchAnrTrace(anrEnable && anrTraceEnable);
        strategyBean.setEnableRecordAnrMainStack(anrEnable && anrMainStackEnable);
        // Registers crashListener and uploadListener, after the product id, logging and privacy
        // settings above have been applied.
        CrashReport.initCrashReport(appContext, crashListener, uploadListener, true, strategyBean);

        // The app version is stored as user data after initCrashReport.
        reportAppVersion();
        
        // ANR monitoring comes after this return, so turning native reporting off also leaves ANR
        // monitoring off, even when ANR_ENABLE is true.
        if (!nativeEnable) return;

        // Native crash files go to the app-private "tomb" directory; Context.getDir creates it if
        // it does not exist, and mode 0 is MODE_PRIVATE.
        File tombFile = appContext.getDir("tomb", 0);
        String tombPath = tombFile.getAbsolutePath();
        CrashReport.initNativeCrashReport(appContext, tombPath, debugMode);
        
        if (!anrEnable) return;

        // Reached only when crash, native and ANR reporting are all enabled.
        ANRReport.startANRMonitor(appContext);

    }


    /**
     * Reads the versionName of the host app's own package and stores it as "app_version" user
     * data. Any exception is swallowed, so setup continues without it.
     */
    private void reportAppVersion() {
        PackageInfo info = null;
        try {
            info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            CrashReport.putUserData(appContext, "app_version", info.versionName);
        } catch (Exception e) {
        }
    }


    /**
     * Adds each rule that is not already present. Duplicates inside the input collapse too,
     * because contains sees earlier adds: [a, b, a] on an empty list gives [a, b]. A null list
     * throws NullPointerException.
     */
    @Override
    public final void addFilterRules(List<String> rules) {
        for (String rule : rules) {
            if (!filterRules.contains(rule)) {
                filterRules.add(rule);
            }
        }
    }

    /**
     * Records the line through the static LogBuffer.append and also sends it to BuglyLog at error
     * level, using level as the tag.
     */
    @Override
    public final void log(String level, String content) {
        LogBuffer.append(level, content);
        BuglyLog.e(level, content);
    }

    /**
     * After the base class records the pair, it is copied into extraData and sent to the library
     * as user data under the same key.
     */
    @Override
    public final void putExtraData(String k, String v) {
        super.putExtraData(k, v);
        // 可能发生在初始化之前
        if (appContext == null) return;
        extraData.put(k, v);
        CrashReport.putUserData(appContext, k, v);
    }

    /**
     * There is no duplicate check, so the same handler can be added twice; unregister then removes
     * only the first occurrence.
     */
    @Override
    public final void registerCrashHandler(CrashHandler handler) {
        crashHandlers.add(handler);
    }

    /**
     * Reports to the library first, then sends a CaughtExceptionInfo carrying the inherited
     * deviceId through handleCrash with the tag "bugly". Unlike the setters, this method does not
     * check appContext.
     */
    @Override
    public final void reportCaughtException(Thread onThread, Throwable exception, String exName,
            byte[] extra, boolean immediate) {
        CrashReport.handleCatchException(onThread, exception, exName, extra, immediate);
        CaughtExceptionInfo info = new CaughtExceptionInfo(onThread, exception, exName, deviceId);
        super.handleCrash(info, "bugly");
    }

    /**
     * A caller-built CrashInfo goes straight to handleCrash with the tag "reported" and is not
     * passed to the library.
     */
    @Override
    public final void reportCrash(CrashInfo infoCls) {
        super.handleCrash(infoCls, "reported");
    }

    @Override
    public final void setDeviceId(String deviceId) {
        super.setDeviceId(deviceId);
        // 可能发生在初始化之前
        if (appContext == null) return;
        CrashReport.setDeviceId(appContext, deviceId);
    }

    @Override
    public final void setDeviceModel(String model) {
        super.setDeviceModel(model);
        // 可能发生在初始化之前
        if (appContext == null) return;
        CrashReport.setDeviceModel(appContext, model);
    }

    /**
     * The key is stored under "<product>_key" (product "map" gives "map_key"), both in extraData
     * and in the library's user data.
     */
    @Override
    public final void setProductKey(String product, String key) {
        super.setProductKey(product, key);
        // 可能发生在初始化之前
        if (appContext == null) return;
        extraData.put(productKeyName(product), key);
        CrashReport.putUserData(appContext, productKeyName(product), key);
    }


    /**
     * The user id is stored under "<product>_id", both in extraData and in the library's user
     * data.
     */
    @Override
    public final void setProductUserId(String product, String kuid) {
        super.setProductUserId(product, kuid);
        // 可能发生在初始化之前
        if (appContext == null) return;
        extraData.put(productUserIdName(product), kuid);
        CrashReport.putUserData(appContext, productUserIdName(product), kuid);
    }

    /**
     * Combines the map and navi versions as "<map>_<navi>", using "" for a missing one. For
     * example, only map "5.1" gives "5.1_".
     */
    private void applyProductVersion() {
        String mapVersion = extraData.containsKey(productVersionName("map")) ? extraData.get(productVersionName(
                "map")) : "";
        String naviVersion = extraData.containsKey(productVersionName("navi")) ? extraData.get(productVersionName(
                "navi")) : "";
        CrashReport.setProductVersion(appContext, mapVersion + "_" + naviVersion);
    }

    /**
     * Stores the version under "<product>_ver", then rebuilds the combined product version from
     * the "map_ver" and "navi_ver" entries. For example, map "5.1" followed by navi "2.0" gives
     * "5.1_2.0". A version for any other product is stored, but the combined value stays the same.
     */
    @Override
    public final void setProductVersion(String product, String version) {
        super.setProductVersion(product, version);
        // 可能发生在初始化之前
        if (appContext == null) return;
        extraData.put(productVersionName(product), version);
        CrashReport.putUserData(appContext, productVersionName(product), version);

        String mapVersion = extraData.containsKey(productVersionName("map")) ? extraData.get(productVersionName(
                "map")) : "";
        String naviVersion = extraData.containsKey(productVersionName("navi")) ? extraData.get(productVersionName(
                "navi")) : "";
        CrashReport.setProductVersion(appContext, mapVersion + "_" + naviVersion);
    }


    @Override
    public final void unregisterCrashHandler(CrashHandler handler) {
        crashHandlers.remove(handler);
    }


    /**
     * The base class records the scene id first; the library tag is set only once appContext
     * exists.
     */
    @Override
    public final void updateUserSceneTag(int sceneId) {
        super.updateUserSceneTag(sceneId);
        // 可能发生在初始化之前
        if (appContext == null) return;
        CrashReport.setUserSceneTag(appContext, sceneId);
    }

    /**
     * Key names for product entries are the product name plus a fixed suffix: "_id", "_key" or
     * "_ver".
     */
    private static String productUserIdName(String product) {
        return product + "_id";
    }

    private static String productKeyName(String product) {
        return product + "_key";
    }

    private static String productVersionName(String product) {
        return product + "_ver";
    }

    /**
     * Immutable CrashInfo holding the values from the library's crash callback.
     */
    static final class BuglyCrashInfo implements CrashInfo {

        private final boolean nativeCrash;
        private final String subType;
        private final String address;
        private final String stack;
        private final int signalCode;
        private final long crashTime;
        private final String userId;
        private final String deviceId;
        private final String uuid;
        private final String processName;

        public BuglyCrashInfo(boolean nativeCrash, String subType, String address, String stack,
                int signalCode, long crashTime, String userId, String deviceId, String uuid,
                String processName) {
            this.nativeCrash = nativeCrash;
            this.subType = subType;
            this.address = address;
            this.stack = stack;
            this.signalCode = signalCode;
            this.crashTime = crashTime;
            this.userId = userId;
            this.deviceId = deviceId;
            this.uuid = uuid;
            this.processName = processName;
        }

        @Override
        public String crashAddress() {
            return address;
        }

        /**
         * Returns "anr" if the sub-type contains "anr" in any letter case ("ANR" or "x_anr" both
         * match); otherwise returns "crash". A null subType throws NullPointerException.
         */
        @Override
        public String crashCategory() {
            return subType.toLowerCase().contains("anr") ? "anr" : "crash";
        }

        @Override
        public String crashStack() {
            return stack;
        }

        @Override
        public String crashSubType() {
            return subType;
        }

        @Override
        public long crashTime() {
            return crashTime;
        }

        @Override
        public String crashType() {
            // ANR entries get an empty type; all other entries are "native" or "java", depending
            // on the native flag.
            return crashCategory().equals("anr") ? "" : (nativeCrash ? "native" : "java");
        }

        @Override
        public String crashUUID() {
            return uuid;
        }

        @Override
        public String deviceId() {
            return deviceId;
        }

        @Override
        public String extraMessage() {
            return "";
        }

        @Override
        public boolean isNativeCrash() {
            return nativeCrash;
        }

        @Override
        public String message() {
            // For example, subType "X" and address "Y" give "X: Y".
            return subType + ": " + address;
        }

        @Override
        public int nativeSignalCode() {
            return signalCode;
        }

        @Override
        public String processName() {
            return processName;
        }

        @Override
        public String threadName() {
            return "";
        }

        @Override
        public String userId() {
            return userId;
        }

    }


    /**
     * CrashInfo for an exception reported by the app. stack starts as "", so it stays empty if
     * reading the throwable fails.
     */
    static final class CaughtExceptionInfo implements CrashInfo {

        final String threadName;
        String stack = "";
        String extraMessage = "";
        String message = "";
        String deviceId = "";

        CaughtExceptionInfo(Thread thread, Throwable cause, String externalMessage, String deviceId) {
            // Called outside the try block, so a null thread throws here.
            this.threadName = thread.getName();

            try {
                // getMessage may return null; message is then null, and the builder below writes
                // "null".
                this.message = cause.getMessage();
                StringBuilder builder = new StringBuilder();
                // The stack text is the class line (Class.toString gives "class <name>"), then the
                // message, then one frame per line, for example "class
                // java.lang.IllegalStateException\nboom\ncom.example.A.run(A.java:10)\n".
                builder.append(cause.getClass().toString()).append("\n");
                builder.append(cause.getMessage()).append("\n");

                StackTraceElement[] elements = cause.getStackTrace();
                for (StackTraceElement element : elements) {
                    builder.append(element.toString()).append("\n");
                }
                stack = builder.toString();
            } catch (Exception e) {

            }

            this.extraMessage = externalMessage;
            this.deviceId = deviceId;
        }

        @Override
        public String crashAddress() {
            return "";
        }

        @Override
        public String crashCategory() {
            return "caught_exception";
        }

        @Override
        public String crashStack() {
            return stack;
        }

        @Override
        public String crashSubType() {
            return message;
        }

        @Override
        public long crashTime() {
            // Computed on each call, so it gives the time of the query, not the time the exception
            // was built.
            return System.currentTimeMillis();
        }

        @Override
        public String crashType() {
            return "java";
        }

        @Override
        public String crashUUID() {
            // A new random UUID is made on every call, so two calls on the same instance return
            // different ids.
            return UUID.randomUUID().toString();
        }

        @Override
        public String deviceId() {
            return deviceId;
        }

        @Override
        public String extraMessage() {
            return extraMessage;
        }

        @Override
        public boolean isNativeCrash() {
            return false;
        }

        @Override
        public String message() {
            return message;
        }

        @Override
        public int nativeSignalCode() {
            return 0;
        }

        @Override
        public String processName() {
            return "";
        }

        @Override
        public String threadName() {
            return threadName;
        }

        @Override
        public String userId() {
            return "";
        }

    }

}
