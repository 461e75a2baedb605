// Stand-in for the Tencent search SDK's TencentSearch (com.tencent.lbssearch): the real one asks
// Tencent's web service (apis.map.qq.com /ws/place/v1/suggestion, /ws/geocoder/v1,
// /ws/direction/v1/driving); place suggestions and driving routes ask the backend stand-in
// (backend.url) instead, and reverse geocoding answers, on the main thread, through the listener's onFailure.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SuggestionParam;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.Function;

/** Place suggestion, reverse geocoding and driving route search. */
public class TencentSearch {
    /** The status the listener gets when the search service cannot be reached. */
    public static final int ERROR_NO_SERVICE = -1;

    private final Handler main = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    /** Asks the place service at the backend.url property (the backend stand-in) when one is set; otherwise fails. */
    public void suggestion(SuggestionParam param, HttpResponseListener<?> listener) {
        ask("/ws/place/v1/suggestion?keyword=" + encode(String.valueOf(param.getKeyword())) + "&region=" + encode(String.valueOf(param.getRegion()))
                + "&region_fix=" + (param.isRegionFix() ? 1 : 0) + "&page_size=" + param.getPageSize(), listener, o -> {
            SuggestionResultObject r = new SuggestionResultObject();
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
            return r;
        });
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener<?> listener) {
        fail("/ws/geocoder/v1", listener);
    }

    /** Asks the driving route service at the backend.url property, as suggestion does; its polyline comes as lat, lng, lat, lng, ... */
    public void getRoutePlan(DrivingParam param, HttpResponseListener<?> listener) {
        ask("/ws/direction/v1/driving?from=" + param.getFrom().latitude + "," + param.getFrom().longitude + "&to=" + param.getTo().latitude + ","
                + param.getTo().longitude + "&policy=" + param.getPolicy(), listener, o -> {
            DrivingResultObject r = new DrivingResultObject();
            r.result = new DrivingResultObject.Result();
            r.result.routes = new ArrayList<>();
            if (o.has("result")) for (JsonElement e : o.getAsJsonObject("result").getAsJsonArray("routes")) {
                JsonObject j = e.getAsJsonObject();
                DrivingResultObject.Route route = new DrivingResultObject.Route();
                route.distance = j.get("distance").getAsFloat();
                route.duration = j.get("duration").getAsFloat();
                route.polyline = new ArrayList<>();
                JsonArray line = j.getAsJsonArray("polyline");
                for (int i = 0; i + 1 < line.size(); i += 2) route.polyline.add(new LatLng(line.get(i).getAsDouble(), line.get(i + 1).getAsDouble()));
                r.result.routes.add(route);
            }
            return r;
        });
    }

    /** GETs the service's path and query on a thread; answers the listener on the main thread with read's object or the failure. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void ask(String pathAndQuery, HttpResponseListener<?> listener, Function<JsonObject, BaseObject> read) {
        String base = System.getProperty("backend.url");
        if (base == null || listener == null) { fail(pathAndQuery.substring(0, pathAndQuery.indexOf('?')), listener); return; }
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(base.replaceAll("/$", "") + pathAndQuery).openConnection();
                JsonObject o;
                try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) { o = JsonParser.parseReader(in).getAsJsonObject(); }
                BaseObject r = read.apply(o);
                r.status = o.get("status").getAsInt();
                r.message = o.has("message") ? o.get("message").getAsString() : "";
                main.post(() -> { if (r.isStatusOk()) ((HttpResponseListener) listener).onSuccess(r.status, r); else listener.onFailure(r.status, r.message, null); });
            } catch (IOException | RuntimeException e) {
                main.post(() -> listener.onFailure(ERROR_NO_SERVICE, e.getMessage(), e));
            }
        }).start();
    }

    private static String encode(String s) {
        try { return URLEncoder.encode(s, "UTF-8"); } catch (UnsupportedEncodingException e) { throw new IllegalStateException(e); }
    }

    private void fail(String path, HttpResponseListener<?> listener) {
        if (listener == null) return;
        String message = "search service unavailable: " + path;
        main.post(() -> listener.onFailure(ERROR_NO_SERVICE, message, new IOException(message)));
    }
}
