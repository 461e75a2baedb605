package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;
import com.tencent.gaya.foundation.api.comps.tools.logger.Trace;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One named trace of a tag in TraceManager: its times, hit count, named values, state and the
 * callback told of its reports.
 */
final class TraceSpan {
    String tag;
    String name;
    String state;
    Trace.TraceCallback callback;
    final List<Long> timestamps = new ArrayList<>();
    final AtomicInteger hitCount = new AtomicInteger();
    final Map<String, Object> values = new LinkedHashMap<>();

    TraceSpan(LogTags tag, String name) {
        this.tag = tag == null ? null : tag.name();
        this.name = name;
    }

    String getName() {
        return name;
    }

    boolean matches(String traceName) {
        return name == null ? traceName == null : name.equals(traceName);
    }

    Object getValue(String valueName) {
        return values.get(valueName);
    }

    void putValue(String valueName, Object value) {
        values.put(valueName, value);
    }

    /** Starts the span over: no times, hits or values. */
    void restart() {
        timestamps.clear();
        hitCount.set(0);
        values.clear();
        state = null;
    }
}
