/*
 * Builds one shared OkHttp client and Retrofit instance the first time the object is touched, and
 * creates Retrofit service proxies from them. The base URL comes from TrackKit.channel, and body
 * logging is switched on only when TrackKit.isDebug is set. createService reuses the prebuilt
 * Retrofit unless a caller passes its own base URL.
 */
package com.lanvaza.lib.track.upload

import com.lanvaza.lib.track.TrackKit
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ApiClient {

    private val okHttpClient: OkHttpClient

    private val retrofit: Retrofit

    private val baseUrl: String

    private val retrofitBuilder: Retrofit.Builder

    init {
        // A null channel falls back to an empty string.
        baseUrl = TrackKit.channel ?: ""
        val builder = OkHttpClient.Builder()
        val interceptor = HttpLoggingInterceptor()
        if (TrackKit.isDebug) {
            // Log request and response bodies only in debug mode
            interceptor.level = HttpLoggingInterceptor.Level.BODY
        } else {
            interceptor.level = HttpLoggingInterceptor.Level.NONE
        }
        // OkHttp runs application interceptors in the order they are added, so the logging
        // interceptor sees the request after TrackRequestInterceptor has handled it.
        builder.addInterceptor(TrackRequestInterceptor())
        builder.addInterceptor(interceptor)

        // Connect, read and write each get a 120-second limit.
        builder.connectTimeout(120, TimeUnit.SECONDS)
        builder.readTimeout(120, TimeUnit.SECONDS)
        builder.writeTimeout(120, TimeUnit.SECONDS)

        builder.connectionPool(ConnectionPool())

        okHttpClient = builder.build()

        retrofitBuilder = Retrofit.Builder()

        retrofitBuilder.callFactory(okHttpClient).baseUrl(baseUrl)
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        // Allows plain string responses
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create())
        retrofit = retrofitBuilder.build()
    }


    /**
     * @param baseUrl Base Url; the default one is used when null or blank
     * @param clazz   ApiService Class
     */
    fun <T : Any> createService(clazz: Class<T>, baseUrl: String? = null): T {
        return if (baseUrl.isNullOrBlank()) {
            retrofit.create(clazz)
        } else {
            // This changes the base URL on the shared builder and builds a new Retrofit for each
            // such call. The default retrofit was built earlier, so it keeps the original base
            // URL.
            retrofitBuilder.baseUrl(baseUrl).build().create(clazz)
        }
    }

}
