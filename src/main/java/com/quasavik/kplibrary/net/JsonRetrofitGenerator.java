package com.quasavik.kplibrary.net;

import android.os.Handler;
import android.os.Looper;

import com.quasavik.kplibrary.KPSdkConfig;
import com.quasavik.kplibrary.config.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * JSON 接口生成：按 Config.BASE_URL 与 KPSdkConfig 超时建立 Retrofit，地址或超时改变后重建；回调在主线程
 */
public class JsonRetrofitGenerator {
    private static APIinterface apIinterface;
    private static String builtFor;

    public static synchronized APIinterface getInterfaceFun() {
        String key = Config.BASE_URL + "|" + KPSdkConfig.getTimeout();
        if (apIinterface == null || !key.equals(builtFor)) {
            long timeout = KPSdkConfig.getTimeout();
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .writeTimeout(timeout, TimeUnit.SECONDS)
                    .build();
            Handler main = new Handler(Looper.getMainLooper());
            apIinterface = new Retrofit.Builder()
                    .baseUrl(Config.BASE_URL)
                    .client(client)
                    .callbackExecutor(main::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(APIinterface.class);
            builtFor = key;
        }
        return apIinterface;
    }
}
