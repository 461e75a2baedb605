/*
 * Builds monitoring records by writing attributes into the options bundle inherited from
 * OptionsModel. The extra and errorReport methods add JSON models to a single name-keyed map in
 * the bundle, and realtime stores a flag. build wraps the builder itself in a RecordDataImpl,
 * which reads the builder's bundle each time it is queried instead of taking its own copy of the
 * values.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.models.JsonModel;
import com.tencent.gaya.foundation.api.comps.models.OptionsModel;
import com.tencent.gaya.foundation.api.comps.monitor.RecordData;
import com.tencent.gaya.framework.annotation.Json;

import java.util.HashMap;
import java.util.Map;

public final class BuildRecordBuilder extends OptionsModel implements RecordData.Builder {

    private RecordData createRecord() {
        return new RecordDataImpl(this);
    }

    @Override
    public final Object build() {
        return createRecord();
    }

    @Override
    public final RecordData.Builder errorReport(RecordData.BizType bizType, int i, String str, int i2) {
        ErrorReport errorReport = new ErrorReport();
        errorReport.errorType = bizType.typeName;
        errorReport.errorCode = i;
        errorReport.message = str;
        errorReport.roundTripTime = i2;
        // The report always goes under the key "report", so a second errorReport call replaces the
        // first in the extras map.
        extra("report", errorReport);
        return this;
    }

    @Override
    public final RecordData.Builder extra(String key, JsonModel value) {
        Map<String, JsonModel> map;
        // Reusing the stored map lets repeated extra calls accumulate entries; the same key twice
        // keeps only the later value.
        if (asBundle().has(RecordData.Attribute.EXTRA_OBJ_DATA)) {
            map = asBundle().get(RecordData.Attribute.EXTRA_OBJ_DATA, new HashMap<>());
        } else {
            map = new HashMap<>();
            asBundle().set(RecordData.Attribute.EXTRA_OBJ_DATA, map);
        }
        map.put(key, value);
        return this;
    }

    @Override
    public final RecordData.Builder realtime(boolean realtime) {
        asBundle().set(RecordData.Attribute.REAL_TIME, realtime);
        return this;
    }

    static final class ErrorReport extends JsonModel {
        @Json(name = "type")
        public String errorType;
        @Json(name = "err")
        public int errorCode;
        @Json(name = "msg")
        public String message;
        @Json(name = "rt")
        public int roundTripTime;

        ErrorReport() {
        }
    }

    static final class RecordDataImpl implements RecordData {
        private final BuildRecordBuilder builder;

        public RecordDataImpl(BuildRecordBuilder builder) {
            this.builder = builder;
        }

        @Override
        public final boolean isRealtime() {
            return builder.asBundle().get(RecordData.Attribute.REAL_TIME, false);
        }

        @Override
        public final Map<String, JsonModel> toJsonModelMap() {
            // When no extra was ever added, the fresh empty map is the default that gets returned.
            Map<String, JsonModel> map = new HashMap<>();
            return builder.asBundle().get(RecordData.Attribute.EXTRA_OBJ_DATA, map);
        }
    }
}
