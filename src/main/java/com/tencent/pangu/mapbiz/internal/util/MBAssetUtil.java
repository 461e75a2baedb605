package com.tencent.pangu.mapbiz.internal.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the map business layer's files from the app's assets.
 */
public final class MBAssetUtil {

    private MBAssetUtil() {
    }

    /** The asset, or null when it is missing. */
    public static InputStream getAssetFile(String name, Context context) {
        try {
            return context.getAssets().open(name);
        } catch (IOException e) {
            MBLogUtil.w("asset not found: " + name);
            return null;
        }
    }
}
