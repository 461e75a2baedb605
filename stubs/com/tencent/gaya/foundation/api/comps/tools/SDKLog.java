// Stand-in for the gaya SDK's SDKLog component API (implemented in-tree by SdkLogComponent).
package com.tencent.gaya.foundation.api.comps.tools;

import com.tencent.gaya.foundation.api.comps.tools.logger.LogBrief;
import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.foundation.api.comps.tools.logger.Trace;
import com.tencent.gaya.framework.Component;

import java.io.File;

/** The logging component of a biz. */
public interface SDKLog extends Logger, Component {
    /** The index of the log and trace files. */
    LogBrief indexFile();

    /** Zips the log and trace files written between the times; null when there is nothing. */
    File packReportLog(boolean autoClean, long startTs, long endTs, String zipName);

    void recordToFile(int level, String tag, String record, String fileName);

    Trace trace();

    void updateLogOption(Logger.Options options);
}
