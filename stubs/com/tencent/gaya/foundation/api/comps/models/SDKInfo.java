// Stand-in for the gaya SDK's SDKInfo component API: its options (implemented in-tree by SDKInfoOptions).
package com.tencent.gaya.foundation.api.comps.models;

import android.os.Bundle;

import com.tencent.gaya.foundation.api.comps.models.info.AndroidSystem;
import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.tencentmap.mapsdk.maps.model.LocationRegion;

/** Facts about the SDK, app and device. */
public interface SDKInfo extends Component {
    /** The app's identity and build as given to the SDK. */
    interface Options extends IKVOptions {
        /** Keys of the SDK info options. */
        interface Attribute {
            String VERSION_NAME = "info.version_name";
            String VERSION_CODE = "info.version_code";
            String BUILD_TYPE = "info.build_type";
            String FLAVOR = "info.flavor";
            String EXTRA_DATA = "info.extra";
            String API_KEY = "info.api_key";
            String API_KEY2 = "info.api_key2";
            String APP_ID = "info.app_id";
            String APP_ID2 = "info.app_id2";
            String USE_ID = "info.user_id";
            String PLATFORM = "info.platform";
            String REPO = "info.repo";
        }

        Options buildInfo(String versionName, int versionCode, String buildType, String flavor);

        Options extraData(Bundle extraData);

        Options identify(String apiKey, String apiKey2, String appId, String appId2, String userId);

        Options platform(String platform);

        Options repoVersion(String repo);
    }

    String getAppName();

    String getAppPackage();

    String getAppVersion();

    float getDeviceDensity();

    String getDeviceModel();

    String getDeviceResolution();

    Bundle getExtra();

    LocationRegion getLocationRegion();

    LocationRegion.LocationRegionChangedListener getLocationRegionChangedListener();

    String getPlatform();

    String getSdkApiKey();

    String getSdkBuildType();

    String getSdkDUID();

    String getSdkDUID(boolean blockRequest);

    String getSdkFlavor();

    String getSdkRepoVersion();

    String getSdkSUID();

    String getSdkVersion();

    String getSdkVersionCode();

    String getSdkVersionName();

    int getSystemGLEsVersion();

    AndroidSystem.NetworkType getSystemNetType();

    String getSystemUserAgent();

    int getSystemVersion();

    String getUserApiKey();

    String getUserApiKey2();

    String getUserAppID();

    String getUserAppID2();

    String getUserID();

    int[] getWindowDisplaySize();

    int getWindowHeight();

    int getWindowPixels();

    int getWindowWidth();

    boolean isPrivacyProtection();

    boolean isSupportDUID();

    void setDuidCallback(Streams.Callback<String> inCall);

}
