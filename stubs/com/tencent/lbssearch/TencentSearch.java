// Stand-in for the Tencent search SDK's TencentSearch (com.tencent.lbssearch): the real one asks
// Tencent's web service (apis.map.qq.com /ws/place/v1/suggestion, /ws/geocoder/v1,
// /ws/direction/v1/driving); no such server exists here, so every request answers, on the main
// thread, through the listener's onFailure.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SuggestionParam;

import java.io.IOException;

/** Place suggestion, reverse geocoding and driving route search. */
public class TencentSearch {
    /** The status the listener gets when the search service cannot be reached. */
    public static final int ERROR_NO_SERVICE = -1;

    private final Handler main = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public void suggestion(SuggestionParam param, HttpResponseListener<?> listener) {
        fail("/ws/place/v1/suggestion", listener);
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
