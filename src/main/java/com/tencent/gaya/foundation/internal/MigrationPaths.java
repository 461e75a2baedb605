/*
 * Path fragments that MigrationManager matches and replaces inside absolute paths. The nested
 * group is chosen by bizId, and the suffixes that start with a slash are appended after dirName.
 */
package com.tencent.gaya.foundation.internal;

public interface MigrationPaths {
    //bizId为1时的迁移路径
    interface PathsWithData{
        String logsPath = "files/logs";
        String dataPath = "files/data";
        String filesPath = "files";
    }
    //bizId为2时的迁移路径
    interface PathsWithoutData {
        String logsPath = "files/logs";
        String filesPath = "files";
    }
    String TEMP_PATH = "/Temp";
    String DATA_PATH = "/Data";
    String LOG_PATH = "/Log";
    String DOWNLOAD_PATH = "/Download";
}
