// Stand-in for the gaya SDK's Logger API (implemented in-tree by SDKLogger and SdkLogComponent).
package com.tencent.gaya.foundation.api.comps.tools.logger;

import com.tencent.gaya.framework.interfaces.IKVOptions;

/** Log lines by level, with an optional tag, exception and extra tags. */
public interface Logger {
    /** Logger settings (implemented in-tree by LoggerOptions). */
    interface Options extends IKVOptions {
        /** Keys of the logger settings. */
        interface Attribute {
            String ENABLE = "log.enable";
            String LEVEL = "log.level";
            String CONSOLE_ENABLE = "log.console";
            String CACHE_ENABLE = "log.cache";
            String CACHE_DIRNAME = "log.cache_dir";
            String CACHE_TAGS = "log.cache_tags";
            String WHITE_TAGS = "log.white_tags";
            String BLACK_TAGS = "log.black_tags";
            String HEAD_INFO = "log.head_info";
            String LOG_CALLBACK = "log.callback";
        }

        /** Receives each formatted log line. */
        interface LogCallback {
            void onLog(String line);
        }

        Options debuggable(boolean enable);

        Options whiteTags(int level, String... tags);

        Options blackTags(String... tags);

        Options console(boolean enable);

        Options cache2file(boolean enable, String cacheDir, String... tags);

        Options logCallback(LogCallback logCallback);

        Options headInfo(String headInfo);
    }

    void v(String message, LogTags... tags);
    void v(LogTags tag, String message, LogTags... tags);
    void v(String message, Throwable exception, LogTags... tags);
    void v(LogTags tag, String message, Throwable exception, LogTags... tags);
    void d(String message, LogTags... tags);
    void d(LogTags tag, String message, LogTags... tags);
    void d(String message, Throwable exception, LogTags... tags);
    void d(LogTags tag, String message, Throwable exception, LogTags... tags);
    void i(String message, LogTags... tags);
    void i(LogTags tag, String message, LogTags... tags);
    void i(String message, Throwable exception, LogTags... tags);
    void i(LogTags tag, String message, Throwable exception, LogTags... tags);
    void w(String message, LogTags... tags);
    void w(LogTags tag, String message, LogTags... tags);
    void w(String message, Throwable exception, LogTags... tags);
    void w(LogTags tag, String message, Throwable exception, LogTags... tags);
    void e(String message, LogTags... tags);
    void e(LogTags tag, String message, LogTags... tags);
    void e(String message, Throwable exception, LogTags... tags);
    void e(LogTags tag, String message, Throwable exception, LogTags... tags);
}
