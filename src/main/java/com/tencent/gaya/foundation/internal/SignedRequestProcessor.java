/*
 * Request processor that appends an MD5 signature to each outgoing request as a sig query
 * parameter. The signature covers the URL path, the request parameters sorted by name and the
 * configured key. GET takes the parameters from the query string, and POST from the top-level
 * fields of a JSON body. A null request or empty key leaves the request unchanged.
 */
package com.tencent.gaya.foundation.internal;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.processor.RequestProcessor;
import com.tencent.gaya.framework.tools.MD5Tool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignedRequestProcessor implements RequestProcessor {

    private final String signKey;

    private SignedRequestProcessor(String signKey) {
        this.signKey = signKey;
    }

    public static SignedRequestProcessor forKey(String key) {
        return new SignedRequestProcessor(key);
    }

    @Override
    public void onRequest(NetRequest request) {
        signRequest(request, signKey);
    }

    private static void signRequest(NetRequest request, String sign) {
        if (request != null && !TextUtils.isEmpty(sign)) {
            Uri url = Uri.parse(request.getUrl());
            Map<String, Object> sigParams = new HashMap<String, Object>();

            switch (request.getMethod()) {
                case GET: {
                    String query = url.getQuery();
                    if (!TextUtils.isEmpty(query)) {
                        assert query != null;
                        // Splits on the first '=' only, so a=b=c gives key a and value b=c, and a
                        // bare flag gets an empty value. Values come from the decoded query, and a
                        // repeated key keeps its last value.
                        for (String s : query.split("&")) {
                            String[] ss = s.split("=", 2);

                            sigParams.put(ss[0], ss.length > 1 ? ss[1] : "");
                        }
                    }
                    break;
                }
                case POST:
                    // The body is decoded with the platform default charset. A body that is not
                    // JSON is printed and signed with no parameters, and nested values are signed
                    // in their toString form.
                    if (request.getPostData() != null && request.getPostData().length > 0) {
                        String postBody = new String(request.getPostData());
                        try {
                            JSONObject postJson = new JSONObject(postBody);
                            JSONArray keys = postJson.names();
                            if (keys != null) {
                                for (int i = 0; i < keys.length(); i++) {
                                    String name = keys.optString(i);
                                    sigParams.put(name, postJson.opt(name));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }

            // path?k1=v1&k2=v2... with sorted keys, followed by the sign key
            StringBuilder sb = new StringBuilder();
            // E.g. path /v1/x with b=2, a=1 and key K gives "/v1/x?a=1&b=2K" before hashing.
            sb.append(url.getPath()).append("?");
            if (!sigParams.isEmpty()) {
                List<String> keys = new ArrayList<>(sigParams.keySet());
                Collections.sort(keys);
                for (int i = 0; i < keys.size(); i++) {
                    String key = keys.get(i);
                    Object obj = sigParams.get(key);
                    if (obj != null) {
                        String value = obj.toString();
                        // The separator goes only between pairs, so the last pair has no trailing
                        // '&'.
                        if (i != keys.size() - 1) {
                            sb.append(key).append("=").append(value)
                                    .append("&");
                        } else {
                            sb.append(key).append("=").append(value);
                        }
                    }
                }
            }
            // With no parameters the input is just the path, "?" and the key. The sig is appended
            // to the original URL, whose existing query stays as it was.
            String sig = MD5Tool.md5(sb.append(sign).toString());
            request.getBuilder().url(url.buildUpon().appendQueryParameter("sig", sig).build().toString());
        }
    }

}
