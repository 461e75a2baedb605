/*
 * Mirrors crashes that the Bugly crash reporter handles into this monitor's own crash records. On
 * construction it reads Bugly's NativeCrashHandler singleton by reflection and looks one level
 * into its fields for a CrashHandleCallback field. It swaps that callback for a WrappedCallback,
 * which records the crash and then forwards to the previous callback. If no field is replaced, up
 * to two more attempts are posted to the main thread with growing delays. Each recorded crash
 * becomes a BuglyCrashInfo and goes to the inherited recordCrash.
 */
package com.tencent.gaya.foundation.monitor.bugly;

import android.os.Handler;
import android.os.Looper;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;
import com.tencent.gaya.foundation.api.comps.monitor.CrashHandler;
import com.tencent.gaya.foundation.api.comps.monitor.CrashInfo;
import com.tencent.gaya.foundation.internal.MonitorFlags;
import com.tencent.gaya.foundation.internal.CrashMonitorBase;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BuglyQQMonitor extends CrashMonitorBase {

    /**
     * Adapts the raw values of a Bugly callback to CrashInfo; anything Bugly does not supply
     * answers with an empty string or zero.
     */
    final class BuglyCrashInfo implements CrashInfo {

        private String categoryName = "";
        private String typeName = "";
        private String subTypeName = "";
        private String messageText = "";
        private String stackText = "";

        public BuglyCrashInfo(int buglyType, String subType, String message, String stack) {
            // Bugly type 4 maps to anr/java, 0 to crash/java, 2 to crash/native and 1 to
            // caught_exception/java; any other value leaves category and type as empty strings.
            switch (buglyType) {
                case 4:
                    categoryName = "anr";
                    typeName = "java";
                    break;
                case 0:
                    categoryName = "crash";
                    typeName = "java";
                    break;
                case 2:
                    categoryName = "crash";
                    typeName = "native";
                    break;
                case 1:
                    categoryName = "caught_exception";
                    typeName = "java";
                    break;
            }
            // subType receives the callback's address argument, so crashSubType() reports that
            // address while crashAddress() stays empty.
            subTypeName = subType;
            messageText = message;
            stackText = stack;
        }

        @Override
        public String crashAddress() {
            return "";
        }

        @Override
        public String crashCategory() {
            return categoryName;
        }

        @Override
        public String crashStack() {
            return stackText;
        }

        @Override
        public String crashSubType() {
            return subTypeName;
        }

        @Override
        public long crashTime() {
            // Computed on each call, so this is the time of reading, not of the crash, and two
            // reads differ.
            return System.currentTimeMillis();
        }

        @Override
        public String crashType() {
            return typeName;
        }

        @Override
        public String crashUUID() {
            // A new random UUID comes back on every call; a caller that needs a stable id must
            // read it once and keep it.
            return UUID.randomUUID().toString();
        }

        @Override
        public String deviceId() {
            // Read from the enclosing monitor at call time, not copied when the info object is
            // built.
            return deviceId;
        }

        @Override
        public String extraMessage() {
            return "";
        }

        @Override
        public boolean isNativeCrash() {
            // True only for Bugly type 2, the one case that sets the type to native.
            return typeName.equalsIgnoreCase("native");
        }

        @Override
        public String message() {
            return messageText;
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
            return "";
        }

        @Override
        public String userId() {
            return userId;
        }
    }

    /**
     * Installed in place of Bugly's own callback; theOld keeps the callback it replaced so Bugly's
     * previous handling still runs after recording.
     */
    class WrappedCallback extends CrashReport.CrashHandleCallback {
        CrashReport.CrashHandleCallback theOld;

        WrappedCallback(CrashReport.CrashHandleCallback old) {
            this.theOld = old;
        }

        @Override
        public synchronized Map<String, String> onCrashHandleStart(int detailType, String addrHex, String msg, String stack) {
            ensureInitialized();
            ensureInitialized();
            ensureInitialized();
            ensureInitialized();
            ensureInitialized();
            ensureInitialized();
            // Only the four types BuglyCrashInfo maps are recorded, tagged with the source
            // "buglyqq"; any other type goes straight on to the old callback.
            switch (detailType) {
                case 0:
                case 1:
                case 2:
                case 4:
                    recordCrash(new BuglyCrashInfo(detailType, addrHex, msg, stack), "buglyqq");
                    break;
            }
            // The map returned by the replaced callback goes back to Bugly unchanged; with no
            // replaced callback Bugly gets null.
            if(null == theOld) return null;
            return theOld.onCrashHandleStart(detailType, addrHex, msg, stack);
        }

        @Override
        public synchronized byte[] onCrashHandleStart2GetExtraDatas(int detailType, String addrHex, String msg, String stack) {
            // Extra data is not touched here and comes only from the replaced callback.
            if(null == theOld) return null;
            return theOld.onCrashHandleStart2GetExtraDatas(detailType, addrHex, msg, stack);
        }
    }

    /**
     * Scans only the fields declared on target's own class, skipping primitives and types whose
     * name contains "java" or "android", and replaces the first one that can hold a
     * CrashHandleCallback. It returns true after that one replacement; a null target makes
     * getClass() throw, which is caught and yields false.
     */
    private boolean hookCallbackField(Object target) {
        try {
            for (Field field : target.getClass().getDeclaredFields()) {
                if (field.getType().isPrimitive()) continue;
                if (field.getType().getName().contains("java")) continue;
                if (field.getType().getName().contains("android")) continue;
                String infoLog = "hookBuglyQQ ------ inner fieldName: " + field.getName() + " | type: " + field.getType().getName()
                        + " @ " + target.getClass().getName();

                // isAssignableFrom passes when the field type is CrashHandleCallback or a
                // supertype of it, so a WrappedCallback can be stored in it.
                if (!field.getType().isAssignableFrom(CrashReport.CrashHandleCallback.class)) continue;
                field.setAccessible(true);
                CrashReport.CrashHandleCallback old = (CrashReport.CrashHandleCallback) field.get(target);
                CrashReport.CrashHandleCallback replace = new WrappedCallback(old);
                field.set(target, replace);
                field.setAccessible(false);
                infoLog = "hookBuglyQQ replace callback old:" + old + " -> new:" + replace;
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

        /**
         * Number of retries already posted; the check in scheduleHookRetry caps it at 2.
         */
        private int retryCount = 0;
    /**
     * Set once any callback field has been replaced and never cleared, which stops further
     * retries.
     */
    private boolean hookSucceeded = false;

    /**
     * Posts one delayed retry on the main looper while the hook has not taken and fewer than two
     * retries have been posted. Each retry runs the hook and calls back here, so the chain ends on
     * success or after the second retry.
     */
    private void scheduleHookRetry() {
        String infoLog = "hookBuglyQQ successful? " + hookSucceeded + " @ " + retryCount;
        if(!hookSucceeded && retryCount < 2) {
            Handler handler = new Handler(Looper.getMainLooper());
            // The delay is computed before retryCount is incremented: the first retry waits
            // retryBaseMillis, the second retryBaseMillis plus retryStepMillis.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new StringBuilder("hookBuglyQQ retry hookBuglyQQ ").append(retryCount).append(" times.");
                    ensureInitialized();
                    hookNativeCrashHandler();
                    scheduleHookRetry();
                }
            }, retryCount * MonitorFlags.retryStepMillis + MonitorFlags.retryBaseMillis);
            infoLog = "hookBuglyQQ failed, schedule hookBuglyQQ in " + (retryCount * MonitorFlags.retryStepMillis + MonitorFlags.retryBaseMillis)/1000L + " S.";
            retryCount++;
        }
    }

    /**
     * Passes the value of each NativeCrashHandler field that survives the same type filter to
     * hookCallbackField, stopping at the first replacement. A null singleton leaves hookSucceeded
     * false, so a retry can still be scheduled.
     */
    private void hookNativeCrashHandler() {
        try {
            NativeCrashHandler nativeCrashHandler = NativeCrashHandler.getInstance();
            if (null == nativeCrashHandler) return;

            for (Field field : nativeCrashHandler.getClass().getDeclaredFields()) {
                if (field.getType().isPrimitive()) continue;
                if (field.getType().getName().contains("java")) continue;
                if (field.getType().getName().contains("android")) continue;
                String infoLog = "hookBuglyQQ outter fieldName: " + field.getName() + " | type: " + field.getType().getName()
                        + " @ nativeCrashHandler";

                field.setAccessible(true);
                // The value may be null; hookCallbackField then catches its own exception, returns
                // false and the scan moves on to the next field.
                Object inner = field.get(nativeCrashHandler);
                if (hookCallbackField(inner)) hookSucceeded = true;
                field.setAccessible(false);
                if (hookSucceeded) break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            new StringBuilder("hookBuglyQQ exception ").append(e.toString());
        }
    }

    /**
     * The register, unregister, log, filter and caught-exception methods have empty bodies;
     * crashes reach the base only through the wrapped callback and reportCrash.
     */
    @Override
    public final void registerCrashHandler(CrashHandler crashHandler) {

    }

    @Override
    public final void unregisterCrashHandler(CrashHandler crashHandler) {

    }

    @Override
    public final void log(String skey, String slog) {

    }

    @Override
    public final void addFilterRules(List<String> rules) {

    }

    @Override
    public final void reportCrash(CrashInfo crashInfo) {
        // Crashes passed in from outside are recorded with the source tag "reported", apart from
        // those captured from Bugly ("buglyqq").
        super.recordCrash(crashInfo, "reported");
    }

    @Override
    public void reportCaughtException(Thread crashThread, Throwable crash, String exMessage, byte[] localAccess, boolean isReportRightNow) {

    }

    /**
     * Tries the hook once right away; scheduleHookRetry posts retries only if that first attempt
     * did not succeed.
     */
    public BuglyQQMonitor() {
        hookNativeCrashHandler();
        scheduleHookRetry();
    }
}
