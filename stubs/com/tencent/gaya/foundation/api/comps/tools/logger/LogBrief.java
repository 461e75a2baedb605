// Stand-in for the gaya SDK's LogBrief: the index of the SDK's log and trace files.
package com.tencent.gaya.foundation.api.comps.tools.logger;

import com.tencent.gaya.foundation.api.comps.models.JsonModel;
import com.tencent.gaya.framework.annotation.Json;

import java.util.ArrayList;
import java.util.List;

/** The log and trace files written so far, with their sizes. */
public class LogBrief extends JsonModel {
    @Json(name = "log")
    public LogFileModel logFileModel = new LogFileModel();
    @Json(name = "trace")
    public TraceFileModel traceFileModel = new TraceFileModel();

    public static LogBrief create() { return new LogBrief(); }

    /** One indexed file. */
    public static class Item extends JsonModel {
        @Json(name = "name")
        public String fileName;
        @Json(name = "size")
        public long fileSize;
    }

    /** The log files. */
    public static class LogFileModel extends JsonModel {
        @Json(name = "total")
        public long totalSize;
        @Json(name = "items")
        public List<Item> logItems = new ArrayList<>();
    }

    /** The trace files. */
    public static class TraceFileModel extends JsonModel {
        @Json(name = "total")
        public long totalSize;
        @Json(name = "items")
        public List<Item> traceItems = new ArrayList<>();
    }
}
