// Stand-in for the gaya SDK's CommonLogTags: the SDK's own log tags.
package com.tencent.gaya.foundation.api.comps.tools.logger;

/** Tags of the SDK's own subsystems. */
public enum CommonLogTags implements LogTags { NET, TRACE, FILE_MIGRATION, SDK, LOCATOR }
