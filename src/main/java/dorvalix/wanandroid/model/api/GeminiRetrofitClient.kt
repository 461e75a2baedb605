/*
 * Builds one Retrofit instance on an OkHttp client with 15-second timeouts, a connection pool and
 * a logging interceptor, and creates GeminiService proxies from it. Callers reach the singleton
 * through getInstance or instance. Its init block assigns the companion's shared retrofit, which
 * create then uses, so service lookups work only after that constructor has run.
 */
package dorvalix.wanandroid.model.api

import android.util.Log
import com.obnevio.general_framework.util.Constants
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.lib_base.network.interceptor.Level
import com.obnevio.lib_base.network.interceptor.LoggingInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class GeminiRetrofitClient {
    companion object {
        fun getInstance(): GeminiRetrofitClient = SingletonHolder.INSTANCE

        @get:JvmName("instance")
        val instance: GeminiRetrofitClient
            get() = getInstance()
        /**
         * Shared by every instance and assigned in init, so each new construction replaces it;
         * reading it before any construction throws UninitializedPropertyAccessException.
         */
        private lateinit var retrofit: Retrofit

    }

    fun <T> create(c: Class<T>?): T {
        // The !! turns a null class into a NullPointerException before Retrofit sees it.
        return retrofit.create(c!!) ?: throw RuntimeException("Api service is null!")
    }

    /**
     * The JVM creates INSTANCE the first time getInstance reads it, so the client is built lazily.
     */
    private object SingletonHolder {
        val INSTANCE = GeminiRetrofitClient()
    }

    private fun getOkHttpClient(): OkHttpClient {
        val builder =
            OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
        val loggingInterceptor = LoggingInterceptor().apply {
            setDebug(false)
            setLevel(Level.BASIC)
            setType(4)
            setRequestTag("Request")
            setRequestTag("Response")
        }

        return builder.addNetworkInterceptor(loggingInterceptor)
            .writeTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(8, 15, TimeUnit.SECONDS))
            .build()
    }

    init {
        // Only the test server allows overriding the base URL from preferences
        if ( "https://api.example/" == "https://api-test.example/"){
            if ("" !=
                SpUtil.getString(
                    "basetesturl",
                    ""
                )
            ) {
                Log.w("GeminiRetrofitClient","替换URL"+
                    SpUtil.getString(
                        "basetesturl",
                        ""
                    )
                )
                // 初始化Retrofit
                 retrofit = Retrofit.Builder()
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(
                        SpUtil.getString(
                            "basetesturl",
                            ""
                        )
                    ).build()
            }else{
                retrofit = Retrofit.Builder()
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("https://api.example/").build()
            }
        }else{
            // The fixed base URL is passed through Constants.baseUrl before it is set.
            retrofit = Retrofit.Builder()
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(Constants.baseUrl("https://api.example/")).build()
        }

    }


    @get:JvmName("service")
    val service: GeminiService by lazy {
        // Built on first access and then cached; it goes through the singleton even when read on
        // another instance.
        getInstance().create(GeminiService::class.java)
    }

    fun getService(): GeminiService = service

}
