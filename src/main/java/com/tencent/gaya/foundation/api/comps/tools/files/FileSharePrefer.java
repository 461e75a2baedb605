package com.tencent.gaya.foundation.api.comps.tools.files;

import android.content.Context;

/**
 * A small named key-value store kept in a file.
 */
public interface FileSharePrefer {

    String getShareValue(String key);

    void saveShareValue(String key, String value);

    /** Deletes the store and its file. */
    void deleteShare(Context context);
}
