package com.tencent.gaya.foundation.internal;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tencent.gaya.foundation.api.comps.tools.SDKFunc;
import com.tencent.gaya.framework.StatelessComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;

import java.util.UUID;

/** The SDKFunc component: the app manifest's meta-data and random ids. */
@SDKCompRefer(interfaceCls = SDKFunc.class)
public class FuncComponent extends StatelessComponent implements SDKFunc {

    @Override
    public String readMetaData(String key) {
        try {
            ApplicationInfo info = mSDKContext.getContext().getPackageManager()
                    .getApplicationInfo(mSDKContext.getContext().getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public String uuid() {
        return UUID.randomUUID().toString();
    }
}
