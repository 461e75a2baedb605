package com.tencent.pangu.mapbiz.internal.drawable;

import android.content.Context;
import android.content.res.Configuration;

/**
 * A context whose resources are those of another screen density (the map's), so bubbles inflate
 * at the map's scale.
 */
final class LocalizedContextWrapper {

    private LocalizedContextWrapper() {
    }

    static Context wrap(Context context, int densityDpi) {
        if (densityDpi <= 0 || context.getResources().getConfiguration().densityDpi == densityDpi) {
            return context;
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.densityDpi = densityDpi;
        return context.createConfigurationContext(config);
    }
}
