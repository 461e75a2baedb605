// Stand-in for the Tencent search SDK's TencentSearch (com.tencent.lbssearch): the real one asks
// Tencent's web service (apis.map.qq.com /ws/place/v1/suggestion, /ws/geocoder/v1,
// /ws/direction/v1/driving); place suggestions ask the backend stand-in (backend.url) instead, and
// every other request answers, on the main thread, through the listener's onFailure.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SuggestionParam;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** Place suggestion, reverse geocoding and driving route search. */
public class TencentSearch {
    /** The status the listener gets when the search service cannot be reached. */
    public static final int ERROR_NO_SERVICE = -1;

    private final Handler main = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    /** Asks the place service at the backend.url property (the backend stand-in) when one is set; otherwise fails. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void suggestion(SuggestionParam param, HttpResponseListener<?> listener) {
        String base = System.getProperty("backend.url");
        if (base == null || listener == null) { fail("/ws/place/v1/suggestion", listener); return; }
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(base.replaceAll("/$", "") + "/ws/place/v1/suggestion?keyword="
                        + URLEncoder.encode(String.valueOf(param.getKeyword()), "UTF-8") + "&region=" + URLEncoder.encode(String.valueOf(param.getRegion()), "UTF-8")
                        + "&region_fix=" + (param.isRegionFix() ? 1 : 0) + "&page_size=" + param.getPageSize()).openConnection();
                JsonObject o;
                try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) { o = JsonParser.parseReader(in).getAsJsonObject(); }
                SuggestionResultObject r = new SuggestionResultObject();
                r.status = o.get("status").getAsInt();
                r.message = o.has("message") ? o.get("message").getAsString() : "";
                r.data = new ArrayList<>();
                if (o.has("data")) for (JsonElement e : o.getAsJsonArray("data")) {
                    JsonObject p = e.getAsJsonObject(), loc = p.getAsJsonObject("location");
                    SuggestionResultObject.SuggestionData d = new SuggestionResultObject.SuggestionData();
                    d.id = p.get("id").getAsString(); d.title = p.get("title").getAsString();
                    d.address = p.get("address").getAsString(); d.city = p.get("city").getAsString();
                    d.latLng = new LatLng(loc.get("lat").getAsDouble(), loc.get("lng").getAsDouble());
                    r.data.add(d);
                }
                r.count = r.data.size();
                main.post(() -> { if (r.isStatusOk()) ((HttpResponseListener) listener).onSuccess(r.status, r); else listener.onFailure(r.status, r.message, null); });
            } catch (IOException | RuntimeException e) {
                main.post(() -> listener.onFailure(ERROR_NO_SERVICE, e.getMessage(), e));
            }
        }).start();
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener<?> listener) {
        fail("/ws/geocoder/v1", listener);
    }

    public void getRoutePlan(DrivingParam param, HttpResponseListener<?> listener) {
        fail("/ws/direction/v1/driving", listener);
    }

    private void fail(String path, HttpResponseListener<?> listener) {
        if (listener == null) return;
        String message = "search service unavailable: " + path;
        main.post(() -> listener.onFailure(ERROR_NO_SERVICE, message, new IOException(message)));
    }
}
