/*
 * Holds report payloads for one HTTPS endpoint, together with the shared base fields used for new
 * payloads. Payloads are added singly or in bulk, drained in batches of at most MAX_QUEUE_SIZE,
 * and serialized as a JSON object whose "logs" array holds each payload's JSON, encoded as UTF-8.
 */
package com.tencent.gaya.foundation.internal;

import android.net.Uri;
import android.util.Log;

import com.tencent.gaya.framework.tools.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventQueue {
    /**
     * The threshold for isFull and the batch cap in drainBatch; enqueue itself does not enforce
     * it.
     */
    public static final int MAX_QUEUE_SIZE = 64;
    public final LinkedList<ReportPayload> queue = new LinkedList<>();

    /**
     * newBuilder gives this same instance to every builder, and buildPayload writes its time
     * field, so these fields are shared by all payloads built from it.
     */
    public final ReportPayload.ReportInfo baseInfo;
    // 上报域名
    public final String host;
    // 上报路径
    public final String path;
    public boolean debug;

    public EventQueue(String host, String path, String key, String key2, String processId,
                      String sessionId, String hardwareModel, String suid, String os, String sdkVersion,
                      String version, String platform) {
        this.host = host;
        this.path = path;
        this.baseInfo = new ReportPayload.ReportInfo();
        this.baseInfo.key = key;
        this.baseInfo.key2 = key2;
        this.baseInfo.processId = processId;
        this.baseInfo.sessionId = sessionId;
        this.baseInfo.hardwareModel = hardwareModel;
        this.baseInfo.suid = suid;
        this.baseInfo.os = os;
        this.baseInfo.sdkVersion = sdkVersion;
        this.baseInfo.version = version;
        this.baseInfo.platform = platform;
    }

    private void setDebug(boolean debug) {
        this.debug = debug;
    }

    private ReportPayload.ReportPayloadBuilder newBuilder() {
        return new ReportPayload.ReportPayloadBuilder(baseInfo);
    }

    private String buildUrl() {
        return new Uri.Builder()
                .scheme("https")
                .authority(host)
                .path(path)
                .toString();
    }

    private boolean isFull() {
        return queue.size() >= MAX_QUEUE_SIZE;
    }

    private boolean hasEvents() {
        return !queue.isEmpty();
    }

    /**
     * Takes items from the tail, so the batch is ordered newest first. The remaining older entries
     * are then cleared: with 70 queued, the newest 64 are returned and the oldest 6 are dropped.
     * An empty queue gives an empty list.
     */
    private List<ReportPayload> drainBatch() {
        List<ReportPayload> list = new ArrayList<>();
        while (list.size() < MAX_QUEUE_SIZE && !queue.isEmpty()) {
            list.add(queue.pollLast());
        }
        queue.clear();
        return list;
    }

    /**
     * Null payloads are ignored. There is no size limit here, so the queue can grow past
     * MAX_QUEUE_SIZE until it is drained.
     */
    public final void enqueue(ReportPayload payload) {
        if (payload == null) {
            return;
        }
        if (debug) {
            Log.d(EventQueue.class.getSimpleName(), "addEventQueue :" + payload.json);
        }
        queue.add(payload);
    }

    public final void enqueueAll(List<ReportPayload> payloads) {
        for (ReportPayload payload : payloads) {
            enqueue(payload);
        }
    }

    /**
     * 是否已经配置
     */
    public final boolean isConfigured() {
        // Both host and path must be non-empty.
        return !TextUtils.isEmpty(host) && !TextUtils.isEmpty(path);
    }


    /**
     * 序列化为json内容
     */
    public final byte[] serializeBatch(List<ReportPayload> list) {
        JSONObject json = new JSONObject();
        JSONArray report = new JSONArray();
        try {
            for (ReportPayload reportPayload : list) {
                report.put(reportPayload.json);
            }
            json.put("logs", report);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String logContent = json.toString();
        if (debug) {
            Log.d(EventQueue.class.getSimpleName(), "eventQueueToArrayBytes :" + logContent);
        }
        try {
            return logContent.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new byte[0];
    }
}
