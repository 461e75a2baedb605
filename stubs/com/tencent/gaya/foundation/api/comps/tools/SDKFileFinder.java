// Stand-in for the gaya SDK's SDKFileFinder component API (implemented in-tree by FileFinderComponent).
package com.tencent.gaya.foundation.api.comps.tools;

import com.tencent.gaya.foundation.api.comps.tools.files.FileDesc;
import com.tencent.gaya.foundation.api.comps.tools.files.FileFinder;
import com.tencent.gaya.foundation.api.comps.tools.files.FileSharePrefer;
import com.tencent.gaya.foundation.api.comps.tools.files.MigrationListener;
import com.tencent.gaya.framework.Component;

/** The SDK's directories and files of one biz. */
public interface SDKFileFinder extends FileFinder, Component {
    FileDesc asDirectoryDesc(String dir);

    FileDesc asFileDesc(String file);

    FileSharePrefer getFileSharePrefer(String name);

    long getCurrentUsage();

    long getMaxCapacity();

    FileDesc getSdkDirData();

    FileDesc getSdkDirDownload();

    FileDesc getSdkDirLog();

    FileDesc getSdkDirRoot();

    FileDesc getSdkDirTemp();

    void migrateFile(String src, String old, MigrationListener listener);
}
