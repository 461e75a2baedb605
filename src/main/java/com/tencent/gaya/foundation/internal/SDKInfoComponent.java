/*
 * Implements SDKInfo by delegating to a DeviceInfoStore created in onCreated, so no getter should
 * run before onCreated. Several methods repeat the store's logic inline and read and fill its
 * package-visible caches (buildType, flavor, versionCode, glEsVersion, windowSize, density), so
 * both paths share one cached value. The duid and suid are returned as MD5 digests, and values
 * passed to the duid callback are hashed the same way. User-facing identity options fall back to
 * store values when unset. The component also keeps the most recent LocationRegion reported to its
 * listener.
 */
package com.tencent.gaya.foundation.internal;

import android.app.ActivityManager;
import android.content.pm.ConfigurationInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.models.info.AndroidSystem;
import com.tencent.gaya.foundation.api.comps.service.net.NetUtil;
import com.tencent.gaya.foundation.api.comps.tools.SDKFunc;
import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.StatelessComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.gaya.framework.tools.MD5Tool;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.gaya.framework.tools.TextUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LocationRegion;

import java.lang.ref.WeakReference;

@SDKCompRefer(
        interfaceCls = SDKInfo.class,
        optionsClasses = SDKInfoOptions.class
)
public class SDKInfoComponent extends StatelessComponent implements SDKInfo{

    /**
     * Assigned in onCreated; it is null before then.
     */
    private DeviceInfoStore infoHolder;

    //设置sdk的位置区域
    private LocationRegion locationRegion;
    /**
     * Handed out through getLocationRegionChangedListener; each change is logged under
     * LogTags.LOCATOR and replaces locationRegion.
     */
    private final LocationRegion.LocationRegionChangedListener locationRegionListener
            = new LocationRegion.LocationRegionChangedListener() {
        @Override
        public void onLocationRegionChanged(LocationRegion prevRegion, LocationRegion currentRegion) {
            mSDKContext.getComponent(SDKLog.class).i(LogTags.LOCATOR, "onLocationRegionChanged prev:" + prevRegion + " current:" + currentRegion);
            locationRegion = currentRegion;
        }
    };

    @Override
    public void onCreated(SDKContext context) {
        super.onCreated(context);
        infoHolder = new DeviceInfoStore(context);
    }

    @Override
    public String getAppName() {
        return infoHolder.getAppName();
    }

    @Override
    public String getAppPackage() {
        return infoHolder.getPackageName();
    }

    @Override
    public String getAppVersion() {
        return infoHolder.getVersionInfo();
    }

    @Override
    public float getDeviceDensity() {
        if (!infoHolder.isPrivacyPolicyAccepted()) {
            return 0f;
        }
        // Writes the static DeviceInfoStore.density, so the value cached here is what every store
        // instance returns afterwards.
        if (DeviceInfoStore.density == -1f) {
            DeviceInfoStore.density = infoHolder.context.getResources().getDisplayMetrics().density;
        }
        return DeviceInfoStore.density;
    }

    @Override
    public String getDeviceModel() {
        if (!infoHolder.isPrivacyPolicyAccepted()) {
            return "";
        }
        return DeviceInfoStore.deviceModel;
    }

    @Override
    public String getDeviceResolution() {
        return infoHolder.getScreenResolution();
    }

    @Override
    public Bundle getExtra() {
        // Returns the Bundle built by SDKInfoOptions.extraData.
        return mSDKContext.getOptions().getValue(SDKInfo.Options.Attribute.EXTRA_DATA, Bundle.class);
    }

    @Override
    public LocationRegion getLocationRegion() {
        return locationRegion;
    }

    @Override
    public LocationRegion.LocationRegionChangedListener getLocationRegionChangedListener() {
        return locationRegionListener;
    }

    @Override
    public String getPlatform() {
        // Uses the PLATFORM option, or "androidsdk" when it is not set.
        return mSDKContext.getOptions().getStringValue(SDKInfo.Options.Attribute.PLATFORM, DeviceInfoStore.getUserAgent());
    }

    @Override
    public String getSdkApiKey() {
        return infoHolder.getApiKey();
    }

    @Override
    public String getSdkBuildType() {
        // Same resolution order as DeviceInfoStore.getBuildType, with the same key built inline,
        // and it fills the store's buildType field.
        if (TextUtils.isEmpty(infoHolder.buildType)) {
            infoHolder.buildType = infoHolder.options.getStringValue(SDKInfo.Options.Attribute.BUILD_TYPE);
            if (TextUtils.isEmpty(infoHolder.buildType)) {
                infoHolder.buildType = infoHolder.sdkContext.getComponent(SDKFunc.class)
                        .readMetaData(infoHolder.bizId != 0 ? "TMOSDK_Build_Type_" + infoHolder.bizId : "TMOSDK_Build_Type");
            }
        }
        return infoHolder.buildType;
    }

    @Override
    public String getSdkDUID() {
        // Takes the non-blocking path, so on first use with no stored id the underlying duid is
        // still null.
        return getSdkDUID(false);
    }

    @Override
    public String getSdkDUID(boolean blockRequest) {
        // Returns the MD5 digest of the store's duid, not the raw id.
        return MD5Tool.md5(infoHolder.getDuid(blockRequest));
    }

    @Override
    public String getSdkFlavor() {
        if (TextUtils.isEmpty(infoHolder.flavor)) {
            infoHolder.flavor = infoHolder.options.getStringValue(SDKInfo.Options.Attribute.FLAVOR);
            if (TextUtils.isEmpty(infoHolder.flavor)) {
                infoHolder.flavor = infoHolder.sdkContext.getComponent(SDKFunc.class)
                        .readMetaData(infoHolder.bizId != 0 ? "TMOSDK_Flavor_" + infoHolder.bizId : "TMOSDK_Flavor");
            }
        }
        return infoHolder.flavor;
    }

    @Override
    public String getSdkRepoVersion() {
        // Uses the REPO option, or "" when it is not set.
        return mSDKContext.getOptions().getStringValue(SDKInfo.Options.Attribute.REPO, "");
    }

    @Override
    public String getSdkSUID() {
        return MD5Tool.md5(infoHolder.getSuid());
    }

    @Override
    public String getSdkVersion() {
        return infoHolder.getVersionName();
    }

    @Override
    public String getSdkVersionCode() {
        // Same order as DeviceInfoStore.getVersionCode, with the -1 default becoming "", and it
        // fills the store's versionCode field.
        if (TextUtils.isEmpty(infoHolder.versionCode)) {
            int versionCodeInt = infoHolder.options.getValue(
                    SDKInfo.Options.Attribute.VERSION_CODE, int.class, -1);
            infoHolder.versionCode = versionCodeInt == -1 ? "" : String.valueOf(versionCodeInt);
            if (TextUtils.isEmpty(infoHolder.versionCode)) {
                infoHolder.versionCode = infoHolder.sdkContext.getComponent(SDKFunc.class)
                        .readMetaData(infoHolder.bizId != 0 ? "TMOSDK_Version_Code_" + infoHolder.bizId : "TMOSDK_Version_Code");
            }
        }
        return infoHolder.versionCode;
    }

    @Override
    public String getSdkVersionName() {
        return infoHolder.getVersionName();
    }

    @Override
    public int getSystemGLEsVersion() {
        if (infoHolder.glEsVersion == -1) {
            ConfigurationInfo configurationInfo = ((ActivityManager) infoHolder.context.getSystemService("activity"))
                    .getDeviceConfigurationInfo();
            // 65537 equals defaultGlEsVersion (0x10001), so this method and the store fall back to
            // the same value.
            infoHolder.glEsVersion = configurationInfo != null ? configurationInfo.reqGlEsVersion : 65537;
        }
        return infoHolder.glEsVersion;
    }

    @Override
    public AndroidSystem.NetworkType getSystemNetType() {
        if (!infoHolder.isPrivacyPolicyAccepted()) {
            return AndroidSystem.NetworkType.NET_UNKNOWN;
        }
        return NetUtil.getNetworkType(infoHolder.context);
    }

    @Override
    public String getSystemUserAgent() {
        return DeviceInfoStore.getUserAgent();
    }

    @Override
    public int getSystemVersion() {
        if (!infoHolder.isPrivacyPolicyAccepted()) {
            return 0;
        }
        return Build.VERSION.SDK_INT;
    }

    @Override
    public String getUserApiKey() { // user ApiKey
        // Reads SDKInfo's API_KEY attribute, which identify sets. The fallback argument is
        // evaluated first, so infoHolder.getApiKey runs, and may read meta-data, even when the
        // option is set.
        return mSDKContext.getOptions().getStringValue(SDKInfo.Options.Attribute.API_KEY, infoHolder.getApiKey());
    }

    @Override
    public String getUserApiKey2() {
        return mSDKContext.getOptions().getStringValue(SDKInfo.Options.Attribute.API_KEY2);
    }

    @Override
    public String getUserAppID() {
        // Falls back to the host package name when no APP_ID has been set.
        return mSDKContext.getOptions().getStringValue(SDKInfo.Options.Attribute.APP_ID, infoHolder.getPackageName());
    }

    @Override
    public String getUserAppID2() {
        return mSDKContext.getOptions().getStringValue(SDKInfo.Options.Attribute.APP_ID2);
    }

    @Override
    public String getUserID() {
        // The fallback is evaluated eagerly, so getSuid runs, and may generate and persist a suid,
        // even when USE_ID is set. Unlike getSdkSUID, the fallback returns the raw suid, not its
        // digest.
        return mSDKContext.getOptions().getStringValue(SDKInfo.Options.Attribute.USE_ID, infoHolder.getSuid());
    }

    @Override
    public int[] getWindowDisplaySize() {
        // Fills the same windowSize array as DeviceInfoStore, so both return the same cached
        // instance.
        if (infoHolder.windowSize == null) {
            WindowManager wm = (WindowManager) infoHolder.context.getSystemService("window");
            Point windowSize1 = new Point();
            wm.getDefaultDisplay().getSize(windowSize1);
            infoHolder.windowSize = new int[]{windowSize1.x, windowSize1.y};
        }
        return infoHolder.windowSize;
    }

    @Override
    public int getWindowHeight() {
        return infoHolder.getScreenHeight();
    }

    @Override
    public int getWindowPixels() {
        // Computes the same width × height product as the store, for example 1080 × 2340 =
        // 2527200.
        return infoHolder.getScreenWidth() * infoHolder.getScreenHeight();
    }

    @Override
    public int getWindowWidth() {
        return infoHolder.getScreenWidth();
    }

    @Override
    public boolean isPrivacyProtection() {
        return infoHolder.isPrivacyPolicyAccepted();
    }

    @Override
    public boolean isSupportDUID() {
        return infoHolder.duidProvider.enabled;
    }

    /**
     * A null listener leaves any earlier callback in place. The listener is held only weakly, so
     * the caller must keep a strong reference or later notifications are dropped silently.
     */
    @Override
    public void setDuidCallback(Streams.Callback<String> inCall) {
        if (inCall == null) {
            return;
        }
        final WeakReference<Streams.Callback<String>> saveCall =
                new WeakReference<>(inCall);
        infoHolder.duidCallback = new Streams.Callback<String>() {
            @Override
            public void callback(String v) {
                invokeCallback(saveCall, v);
            }
        };
    }

    /**
     * Drops the value once the listener has been collected; otherwise it forwards the MD5 digest,
     * matching what getSdkDUID returns.
     */
    private static void invokeCallback(WeakReference<Streams.Callback<String>> callbackWeakReference, String v) {
        Streams.Callback<String> callback = callbackWeakReference.get();
        if (callback != null) {
            callback.callback(MD5Tool.md5(v));
        }
    }
}
