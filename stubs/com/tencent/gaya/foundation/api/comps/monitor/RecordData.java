// Stand-in for the gaya SDK's RecordData: a monitoring record (built in-tree by BuildRecordBuilder).
package com.tencent.gaya.foundation.api.comps.monitor;

import com.tencent.gaya.foundation.api.comps.models.JsonModel;
import com.tencent.gaya.framework.interfaces.IBuilder;

import java.util.Map;

/** A record for the monitor: named JSON models, sent at once when realtime. */
public interface RecordData {
    /** The SDK business an error report comes from (as the OpenSDK biz ids). */
    enum BizType {
        COMMON("common"), MAP_VECTOR("map"), NAVI("navi"), SEARCH("search");

        public final String typeName;

        BizType(String typeName) { this.typeName = typeName; }
    }

    /** Keys of a record's values. */
    interface Attribute {
        String EXTRA_OBJ_DATA = "record.extra";
        String REAL_TIME = "record.realtime";
    }

    /** Builds a record. */
    interface Builder extends IBuilder<Object> {
        Builder errorReport(BizType bizType, int errorCode, String message, int roundTripTime);

        Builder extra(String key, JsonModel value);

        Builder realtime(boolean realtime);
    }

    boolean isRealtime();

    Map<String, JsonModel> toJsonModelMap();
}
