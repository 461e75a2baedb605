/*
 * Collects and caches the app, device and SDK identity values for one SDKContext. It reads them
 * lazily from the Android Context, the biz options, manifest meta-data read through SDKFunc, and
 * two FileSharePrefer stores. Most device-related getters first check isPrivacyPolicyAccepted and,
 * while it is false, return an empty or zero value without caching anything. The suid and duid are
 * first looked for in a legacy store and migrated into the "tmosdk_infos" store; otherwise the
 * suid is generated by SDKFunc.uuid and the duid is requested from OaidProvider, either
 * synchronously or through a callback. density, duid, deviceModel and screenResolution are static,
 * so every instance in the process shares them, while the other caches belong to one instance.
 */
package com.tencent.gaya.foundation.internal;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.models.info.AndroidSystem;
import com.tencent.gaya.foundation.api.comps.service.net.NetUtil;
import com.tencent.gaya.foundation.api.comps.tools.SDKAndroidTools;
import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.foundation.api.comps.tools.SDKFunc;
import com.tencent.gaya.foundation.api.comps.tools.files.FileSharePrefer;
import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.SDKOptions;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.gaya.framework.tools.TextUtils;

import java.net.URLEncoder;

final class DeviceInfoStore {

    /**
     * Store that holds the suid and duid under suidPrefKey and duidPrefKey once they are migrated
     * or created.
     */
    static final String sharePrefName = "tmosdk_infos";
    /**
     * Fallback for glEsVersion when ActivityManager returns no ConfigurationInfo.
     */
    private static final int defaultGlEsVersion = 0x10001;
    /**
     * Lazily filled {width, height} of the default display; package-visible so SDKInfoComponent
     * reads and fills the same cache.
     */
    int[] windowSize;
    /**
     * 默认的平台标识
     */
    private static final String userAgent = "androidsdk";

    /**
     * -1 marks "not read yet"; because the field is static, the first read fixes the value for
     * every instance.
     */
    static float density = -1f;
    private static final String apiKeyMetaKey = "TencentMapSDK";
    /**
     * When bizId is non-zero the lookup appends "_" plus the id, so bizId 3 reads
     * "TMOSDK_Version_Name_3"; the next three keys follow the same rule.
     */
    private static final String versionNameMetaKey = "TMOSDK_Version_Name";
    private static final String versionCodeMetaKey = "TMOSDK_Version_Code";
    private static final String flavorMetaKey = "TMOSDK_Flavor";
    private static final String buildTypeMetaKey = "TMOSDK_Build_Type";

    private static final String suidPrefKey = "key_suid";
    private static final String duidPrefKey = "key_duid";
    /**
     * Static cache of the device id; it stays null while an asynchronous provider request is still
     * pending.
     */
    private static String duid;

    /**
     * 设备型号
     */
    static String deviceModel = "";
    /**
     * Static cache of "width*height"; an empty string means the read failed, and it is not
     * retried.
     */
    private static String screenResolution;
    /**
     * -1 means the display metrics have not been read yet; the same applies to screenHeight.
     */
    private int screenWidth = -1;
    private int screenHeight = -1;
    private String suid;
    private String versionName = null;
    /**
     * Package-visible so SDKInfoComponent fills the same caches; a null or empty value means "not
     * resolved" and is looked up again on the next call.
     */
    String versionCode = null;
    String flavor = null;
    String buildType = null;
    /**
     * -1 means the ActivityManager has not been queried yet.
     */
    int glEsVersion = -1;
    private String appName;
    private String packageName;

    private String versionInfo;
    private String apiKey;
    final SDKContext sdkContext;
    final int bizId;
    final Context context;
    final BizOptions options;
    /**
     * Receives the resolved duid, including an empty result from the provider; it may be null, and
     * then reporting is skipped.
     */
    Streams.Callback<String> duidCallback;
    final OaidProvider duidProvider = new OaidProvider();

    DeviceInfoStore(SDKContext sdkContext) {
        this.sdkContext = sdkContext;
        this.bizId = sdkContext.getBizId();
        this.context = sdkContext.getContext();
        this.options = sdkContext.getOptions();
    }

    private void setDuidCallback(Streams.Callback<String> callback) {
        this.duidCallback = callback;
    }

    public static String getUserAgent() {
        return userAgent;
    }

    /**
     * Resolves the duid in the same order as getDuid: the legacy store, then the current store,
     * then OaidProvider. With duidBlock true it uses the value returned by fetchVendorIdSync.
     * Otherwise it starts requestVendorInfo and returns null until onDuidReceived sets duid.
     */
    private String loadDuid(boolean duidBlock) {
        if (!isPrivacyPolicyAccepted()) {
            return "";
        }
        if (duid == null) {
            //读取之前版本留下来的duid
            SDKFileFinder fileFinder = sdkContext.getComponent(SDKFileFinder.class);
            FileSharePrefer offDuidPrefer = fileFinder.getFileSharePrefer("txlbs_duid");
            FileSharePrefer prefer = fileFinder.getFileSharePrefer(sharePrefName);

            //获取历史的duid
            String oldDuid = offDuidPrefer.getShareValue("txlbs_key_duid");
            if (!TextUtils.isEmpty(oldDuid)) {
                duid = oldDuid;
                prefer.saveShareValue(duidPrefKey, oldDuid);
                // Deleting the legacy store after copying makes later cold starts read
                // sharePrefName instead; this migration branch does not notify duidCallback.
                offDuidPrefer.deleteShare(context);
            } else {
                oldDuid = prefer.getShareValue(duidPrefKey);
                if (TextUtils.isEmpty(oldDuid)) { //工程第一次使用,那么当前SDK版本还没有存过, 临时生成一个，然后保存.
                    if (duidBlock) {
                        // The lambda persists a value that arrives after this call returns, so a
                        // late result still reaches the store and the static cache.
                        String result = duidProvider.fetchVendorIdSync(context,
                                result1 -> storeDuid(prefer, result1));
                        if (!TextUtils.isEmpty(result)) {
                            prefer.saveShareValue(duidPrefKey, result);
                            duid = result;
                        }
                        // The callback also receives an empty result, so a listener learns that
                        // the lookup produced nothing.
                        if (duidCallback != null) {
                            duidCallback.callback(result);
                        }
                    } else {
                        duidProvider.requestVendorInfo(context, result -> onDuidReceived(prefer, result));
                    }
                } else {
                    duid = oldDuid;
                    if (duidCallback != null) {
                        duidCallback.callback(oldDuid);
                    }
                }
            }
        }
        return duid;
    }

    /**
     * Completion for requestVendorInfo: it persists and caches only a non-empty result, but always
     * forwards the result to duidCallback.
     */
    private void onDuidReceived(FileSharePrefer prefer, String result) {
        if (!TextUtils.isEmpty(result)) {
            prefer.saveShareValue(duidPrefKey, result);
            duid = result;
        }
        if (duidCallback != null) {
            duidCallback.callback(result);
        }
    }

    /**
     * 获取设备型号
     */
    private String getDeviceModel() {
        if (!isPrivacyPolicyAccepted()) {
            return "";
        }
        return deviceModel;
    }

    /**
     * 获取系统api版本
     */
    private int getSystemVersion() {
        if (!isPrivacyPolicyAccepted()) {
            return 0;
        }
        return Build.VERSION.SDK_INT;
    }

    /**
     * For example, 1080 × 2340 gives 2527200; this reads the same width and height caches as the
     * public getters.
     */
    private int getScreenPixels() {
        return getScreenWidth() * getScreenHeight();
    }

    private AndroidSystem.NetworkType getNetworkType() {
        if (!isPrivacyPolicyAccepted()) {
            return AndroidSystem.NetworkType.NET_UNKNOWN;
        }
        return NetUtil.getNetworkType(context);
    }

    /**
     * Resolution order: a cached non-empty value, then the VERSION_CODE option (its -1 default
     * becomes ""), then meta-data. An option of 120 yields "120". An empty final result is not
     * served from the cache, so it is looked up again next time.
     */
    private String getVersionCode() {
        if (!TextUtils.isEmpty(versionCode)) {
            return versionCode;
        } else {
            int versionCodeInt = options.getValue(
                    SDKInfo.Options.Attribute.VERSION_CODE, int.class, -1);
            versionCode = versionCodeInt == -1 ? "" : String.valueOf(versionCodeInt);

            if (TextUtils.isEmpty(versionCode)) { // 没有时, 用配置文件的
                versionCode = sdkContext.getComponent(SDKFunc.class).
                        readMetaData(bizId != 0 ? versionCodeMetaKey + "_" + bizId : versionCodeMetaKey);
            }
            return versionCode;
        }
    }

    /**
     * Same order as getVersionCode: a cached non-empty value, then the FLAVOR option, then the
     * bizId-suffixed meta-data key.
     */
    private String getFlavor() {
        if (!TextUtils.isEmpty(flavor)) {
            return flavor;
        } else {
            flavor = options.getStringValue(SDKInfo.Options.Attribute.FLAVOR);
            if (TextUtils.isEmpty(flavor)) {
                flavor = sdkContext.getComponent(SDKFunc.class).
                        readMetaData(bizId != 0 ? flavorMetaKey + "_" + bizId : flavorMetaKey);
            }
            return flavor;
        }
    }

    private String getBuildType() {
        if (!TextUtils.isEmpty(buildType)) {
            return buildType;
        } else {
            buildType = options.getStringValue(SDKInfo.Options.Attribute.BUILD_TYPE);
            if (TextUtils.isEmpty(buildType)) {
                buildType = sdkContext.getComponent(SDKFunc.class).
                        readMetaData(bizId != 0 ? buildTypeMetaKey + "_" + bizId : buildTypeMetaKey);
            }
            return buildType;
        }
    }

    /**
     * Returns 0 without filling the shared static cache while privacy is not accepted, so a later
     * accepted call still reads the real density.
     */
    private float getDensity() {
        if (!isPrivacyPolicyAccepted()) {
            return 0f;
        }
        if (density == -1f) {
            density = context.getResources().getDisplayMetrics().density;
        }
        return density;
    }

    /**
     * The result is cached even when it is the fallback, so a missing ConfigurationInfo is not
     * queried again.
     */
    private int getGlEsVersion() {
        if (glEsVersion == -1) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ConfigurationInfo configurationInfo = am.getDeviceConfigurationInfo();
            glEsVersion = configurationInfo != null ? configurationInfo.reqGlEsVersion : defaultGlEsVersion;
        }
        return glEsVersion;
    }

    /**
     * Returns the cached array itself, so a caller that modifies it changes what later callers
     * see.
     */
    private int[] getWindowSize() {
        if (windowSize == null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Point windowSize1 = new Point();
            wm.getDefaultDisplay().getSize(windowSize1);
            windowSize = new int[]{windowSize1.x, windowSize1.y};
        }
        return windowSize;
    }


    private boolean isDuidSupported() {
        return duidProvider.enabled;
    }

    /**
     * Returns "" while privacy is not accepted; otherwise it returns the static duid, filling it
     * on first use. With requestSync false and nothing stored, the first call returns null; the
     * value arrives later through onDuidReceived and duidCallback.
     */
    public final String getDuid(boolean requestSync) {
        if (!isPrivacyPolicyAccepted()) {
            return "";
        }
        if (duid == null) {
            //读取之前版本留下来的duid
            SDKFileFinder fileFinder = sdkContext.getComponent(SDKFileFinder.class);
            FileSharePrefer offDuidPrefer = fileFinder.getFileSharePrefer("txlbs_duid");
            FileSharePrefer prefer = fileFinder.getFileSharePrefer(sharePrefName);

            //获取历史的duid
            String oldDuid = offDuidPrefer.getShareValue("txlbs_key_duid");
            if (!TextUtils.isEmpty(oldDuid)) {
                duid = oldDuid;
                prefer.saveShareValue(duidPrefKey, oldDuid);
                offDuidPrefer.deleteShare(context);
            } else {
                oldDuid = prefer.getShareValue(duidPrefKey);
                if (TextUtils.isEmpty(oldDuid)) { //工程第一次使用,那么当前SDK版本还没有存过, 临时生成一个，然后保存.
                    if (requestSync) {
                        // The lambda lets a value delivered after the synchronous call still be
                        // persisted through storeDuid.
                        String result = duidProvider.fetchVendorIdSync(context, result1 -> storeDuid(prefer, result1));
                        if (!TextUtils.isEmpty(result)) {
                            prefer.saveShareValue(duidPrefKey, result);
                            duid = result;
                        }
                        if (duidCallback != null) {
                            duidCallback.callback(result);
                        }
                    } else {
                        duidProvider.requestVendorInfo(context, result -> onDuidReceived(prefer, result));
                    }
                } else {
                    duid = oldDuid;
                    if (duidCallback != null) {
                        duidCallback.callback(oldDuid);
                    }
                }
            }
        }
        return duid;
    }

    /**
     * Ignores an empty result, so a stored id is never overwritten with "".
     */
    private static void storeDuid(FileSharePrefer prefer, String result) {
        if (!TextUtils.isEmpty(result)) {
            prefer.saveShareValue(duidPrefKey, result);
            duid = result;
        }
    }

    /**
     * Read from options on each call rather than cached, so every privacy-gated getter checks the
     * current option value.
     */
    public final boolean isPrivacyPolicyAccepted() {
        return options.getBoolValue(
                SDKOptions.GlobalOptions.Attribute.PRIVACY_POLICY
        );
    }

    /**
     * Formats the display metrics as, for example, "1080*2340"; any exception caches "", so the
     * metrics are not read again.
     */
    public final String getScreenResolution() {
        if (!isPrivacyPolicyAccepted()) {
            return "";
        }
        if (screenResolution == null) {
            try {
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                screenResolution = dm.widthPixels + "*" + dm.heightPixels;
            } catch (Exception e) {
                screenResolution = "";
            }
        }
        return screenResolution;
    }

    /**
     * Uses the PackageManager label, or "can't find app name" when the package lookup fails, then
     * URL-encodes it as UTF-8, so "My Map" becomes "My+Map". An encoding failure caches "".
     */
    public final String getAppName() {
        if (appName == null) {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = null;
            try {
                appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String appName = appInfo != null ? appInfo.loadLabel(pm).toString() : "can't find app name";
            try {
                appName = URLEncoder.encode(appName, "utf-8");
            } catch (Exception e1) {
                appName = "";
            }
            this.appName = appName;
        }
        return appName;
    }

    public final String getPackageName() {
        if (packageName == null) {
            packageName = context.getPackageName();
        }
        return packageName;
    }

    /**
     * Uses the VERSION_NAME option when set, otherwise the bizId-suffixed meta-data. Only on the
     * meta-data path is the value compared with MIN_SDK_VERSION (default "1.0.0"); if it is lower,
     * only a warning is logged and the value is still returned and cached.
     */
    public final String getVersionName() {
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        } else {
            versionName = options.getStringValue(
                    SDKInfo.Options.Attribute.VERSION_NAME);
            if (TextUtils.isEmpty(versionName)) { // 没有时, 用配置文件的
                String minSdkVersion = options.getStringValue(
                        BizOptions.Attribute.MIN_SDK_VERSION, "1.0.0");
                versionName = sdkContext.getComponent(SDKFunc.class).
                        readMetaData(bizId != 0 ? versionNameMetaKey + "_" + bizId : versionNameMetaKey);
                if (SDKAndroidTools.ApiLevelUtil.compareLowThanTarget(
                        versionName, minSdkVersion, 3)) {
                    Log.w("SDK.FDA.INFO", "当前版本[" + versionName + "]"
                            + "低于最低版本[" + minSdkVersion + "]的限制，请及时更新版本");
                }
            }
            return versionName;
        }
    }

    /**
     * Builds the host app's "versionName_versionCode", for example "2.1.0_210"; on any exception
     * "" is cached and not retried.
     */
    public final String getVersionInfo() {
        if (versionInfo == null) {
            String versionInfo = "";
            try {
                PackageInfo packageManager = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionInfo = packageManager.versionName + "_" + packageManager.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.versionInfo = versionInfo;
        }
        return versionInfo;
    }

    /**
     * A non-empty API_KEY option wins whenever it differs from the cached key; otherwise the
     * meta-data value is read once and cached. A null meta-data result is looked up again on the
     * next call.
     */
    public final String getApiKey() {
        String apiKey = options.getStringValue(SDKOptions.GlobalOptions.Attribute.API_KEY);
        if (!TextUtils.isEmpty(apiKey) && !apiKey.equals(this.apiKey)) {
            return apiKey;
        }

        if (this.apiKey == null) {
            this.apiKey = sdkContext.getComponent(SDKFunc.class).readMetaData(apiKeyMetaKey);
        }
        return this.apiKey;
    }

    /**
     * Unlike most getters, the width and height getters skip the privacy check.
     */
    public final int getScreenWidth() {
        if (screenWidth == -1)
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        return screenWidth;
    }

    public final int getScreenHeight() {
        if (screenHeight == -1)
            screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        return screenHeight;
    }

    /**
     * Returns "" while privacy is not accepted. Otherwise it migrates the legacy suid or reuses
     * the stored one; failing both, it generates a uuid synchronously and persists it, so later
     * instances read the same value from the store.
     */
    public final String getSuid() {
        if (!isPrivacyPolicyAccepted()) {
            return "";
        }

        if (suid == null) {
            //读取之前版本留下来的suid
            SDKFileFinder fileFinder = sdkContext.getComponent(SDKFileFinder.class);
            FileSharePrefer offSuidPrefer = fileFinder.getFileSharePrefer("txlbs_suid");
            FileSharePrefer prefer = fileFinder.getFileSharePrefer(sharePrefName);

            //获取历史的suid
            String oldSuid = offSuidPrefer.getShareValue("txlbs_key_suid");
            if (!TextUtils.isEmpty(oldSuid)) {
                suid = oldSuid;
                prefer.saveShareValue(suidPrefKey, oldSuid);
                offSuidPrefer.deleteShare(context);
            } else {
                oldSuid = prefer.getShareValue(suidPrefKey);
                if (TextUtils.isEmpty(oldSuid)) { //工程第一次使用,那么当前SDK版本还没有存过, 临时生成一个，然后保存.
                    oldSuid = sdkContext.getComponent(SDKFunc.class).uuid();
                    prefer.saveShareValue(suidPrefKey, oldSuid);
                }
                suid = oldSuid;
            }
        }
        return suid;
    }
}
