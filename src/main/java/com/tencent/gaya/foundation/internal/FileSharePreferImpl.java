/*
 * Stores string key-value pairs in a named Android SharedPreferences file and can remove that
 * file.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.tencent.gaya.foundation.api.comps.tools.files.FileSharePrefer;
import com.tencent.gaya.framework.tools.FileUtil;

import java.io.File;

public final class FileSharePreferImpl implements FileSharePrefer{

    private final SharedPreferences prefs;
    private final String name;

    public FileSharePreferImpl(Context context, String name) {
        this.name = name;
        // Mode 0 is MODE_PRIVATE, so the file is readable only by this app.
        this.prefs = context.getSharedPreferences(name, 0);
    }

    @Override
    public final void deleteShare(Context cxt) {
        // Before API 24 there is no deleteSharedPreferences, so the entries are cleared and the
        // XML file under the app's shared_prefs directory is deleted directly.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            cxt.deleteSharedPreferences(name);
        }else {
            String prefDirPath = new File(cxt.getApplicationInfo().dataDir, "shared_prefs")
                    .getAbsolutePath();
            String prefFilePath = new File(prefDirPath, name + ".xml").getAbsolutePath();
            prefs.edit().clear().apply();
            FileUtil.delete(new java.io.File(prefFilePath));
        }
    }

    @Override
    public final String getShareValue(String key) {
        // A missing key reads as an empty string.
        return prefs.getString(key, "");
    }

    @Override
    public final void saveShareValue(String key, String value) {
        SharedPreferences.Editor edits = prefs.edit();
        edits.putString(key, value);
        // apply writes to disk asynchronously, while the new value is visible in memory at once.
        edits.apply();
    }

}
