package com.tencent.gaya.foundation.api.comps.tools.logger;

/**
 * A tag that log lines are filed under; its name is printed with the line.
 */
public interface LogTags {
    LogTags SDK = CommonLogTags.SDK;
    LogTags LOCATOR = CommonLogTags.LOCATOR;

    String name();
}
