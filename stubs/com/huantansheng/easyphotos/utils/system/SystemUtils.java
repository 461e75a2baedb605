// Stand-in for EasyPhotos' SystemUtils (com.huantansheng.easyphotos.utils.system; no registry
// serves the library): system bar measurements.
package com.huantansheng.easyphotos.utils.system;

import android.content.Context;

/** System bar measurements. */
public final class SystemUtils {

    private static final SystemUtils INSTANCE = new SystemUtils();

    public static SystemUtils getInstance() { return INSTANCE; }

    /** The status bar height in px, from the platform's status_bar_height dimension (0 if it has none). */
    public int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
