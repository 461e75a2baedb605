/*
 * Wraps one report entry as a JSONObject. ReportPayloadBuilder stamps the ReportInfo time,
 * converts it with JsonUtils.modelToJson, and adds each extra model as a nested object under its
 * map key. toBytes wraps a single entry in the same {"logs":[...]} envelope that
 * EventQueue.serializeBatch uses for batches.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.models.JsonModel;
import com.tencent.gaya.foundation.api.comps.models.info.AndroidSystem;
import com.tencent.gaya.framework.annotation.Json;
import com.tencent.gaya.framework.interfaces.IBuilder;
import com.tencent.gaya.framework.tools.JsonUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportPayload {

    /**
     * Package-visible so EventQueue can read it directly for logging and serialization.
     */
    final JSONObject json;

    private ReportPayload(JSONObject json) {
        this.json = json;
    }

    private JSONObject getJson() {
        return json;
    }

    private byte[] toBytes() {
        JSONObject logs = new JSONObject();
        JSONArray logArray = new JSONArray();
        try {
            logArray.put(json);
            logs.put("logs", logArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String logContent = logs.toString();
        try {
            return logContent.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new byte[0];
    }


    public static final class ReportInfo extends JsonModel {

        @Json(name = "key")
        public String key;
        @Json(name = "key2")
        public String key2;
        @Json(name = "pid")
        public String processId;
        @Json(name = "pid2")
        public String sessionId;
        @Json(name = "nt")
        public String networkType;
        @Json(name = "pf")
        public String platform;
        @Json(name = "os")
        public String os;
        @Json(name = "hm")
        public String hardwareModel;
        @Json(name = "suid")
        public String suid;
        @Json(name = "time")
        public long time;
        @Json(name = "psv")
        public String sdkVersion;
        @Json(name = "ver")
        public String version;

        /**
         * Package-private, so only code in this package can create instances.
         */
        ReportInfo() {
        }

    }


    public static final class ReportPayloadBuilder implements IBuilder {

        public final ReportInfo model;
        /**
         * Optional; when it is null, buildPayload adds no extras.
         */
        public Map<String, JsonModel> extras;

        public ReportPayloadBuilder(ReportInfo model) {
            this.model = model;
        }

        private ReportPayloadBuilder setNetworkType(AndroidSystem.NetworkType type) {
            // Stores the enum constant's name; a null type throws NullPointerException.
            this.model.networkType = type.name();
            return this;
        }

        private ReportPayloadBuilder setExtras(Map<String, JsonModel> extras) {
            this.extras = extras;
            return this;
        }

        /**
         * Overwrites model.time with the current clock before converting, which also changes the
         * time on any other holder of the shared model. Each extra is cast to
         * JsonUtils.JsonEncoder. An extra whose key matches an existing field replaces it, so a
         * key "ver" would overwrite the version.
         */
        public final ReportPayload buildPayload() {
            model.time = System.currentTimeMillis();
            JSONObject mainModel = JsonUtils.modelToJson(model);
            if (extras != null) {
                for (Map.Entry<String, JsonModel> entry : extras.entrySet()) {
                    JSONObject extra = JsonUtils.modelToJson((JsonUtils.JsonEncoder) entry.getValue());
                    try {
                        mainModel.put(entry.getKey(), extra);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            return new ReportPayload(mainModel);
        }

        /**
         * IBuilder entry point; returns the same result as buildPayload.
         */
        @Override
        public final Object build() {
            return buildPayload();
        }
    }


}
