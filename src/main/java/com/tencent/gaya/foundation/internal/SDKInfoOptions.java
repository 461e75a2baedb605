/*
 * Builder-style setters that write SDKInfo attributes into the options bundle, which
 * SDKInfoComponent and DeviceInfoStore read later. Each setter returns this, so calls can be
 * chained.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Bundle;

import com.tencent.gaya.foundation.api.comps.models.OptionsModel;
import com.tencent.gaya.foundation.api.comps.models.SDKInfo;

/**
 * 用户的选项设置
 */
final public class SDKInfoOptions extends OptionsModel implements SDKInfo.Options{

    @Override
    public final SDKInfo.Options buildInfo(String versionName, int versionCode, String buildType, String flavor) {
        asBundle().set(Attribute.VERSION_NAME, versionName);
        asBundle().set(Attribute.VERSION_CODE, versionCode);
        asBundle().set(Attribute.BUILD_TYPE, buildType);
        asBundle().set(Attribute.FLAVOR, flavor);
        return this;
    }

    @Override
    public final SDKInfo.Options extraData(Bundle extraData) {
        Bundle extras = new Bundle();
        if(!asBundle().has(Attribute.EXTRA_DATA)){
            asBundle().setObj(Attribute.EXTRA_DATA, extras);
        } else {
            extras = (Bundle)asBundle().getObj(Attribute.EXTRA_DATA);
        }
        extras.putAll(extraData);
        return this;
    }

    @Override
    public final SDKInfo.Options identify(String apiKey, String apiKey2, String appId, String appId2, String userId) {
        asBundle().set(Attribute.API_KEY, apiKey);
        asBundle().set(Attribute.API_KEY2, apiKey2);
        asBundle().set(Attribute.APP_ID, appId);
        asBundle().set(Attribute.APP_ID2, appId2);
        asBundle().set(Attribute.USE_ID, userId);

        return this;
    }

    @Override
    public final SDKInfo.Options platform(String platform) {
        asBundle().set(Attribute.PLATFORM, platform);
        return this;
    }

    @Override
    public final SDKInfo.Options repoVersion(String repo) {
        asBundle().set(Attribute.REPO, repo);
        return this;
    }
}
