/*
 * Declares the OkHttp and Retrofit settings an implementation supplies: interceptors, timeouts,
 * server URL, converter factories, and optional cache, pool, cookie and hostname-verification
 * objects.
 */
package app.net2

import java.io.File
import javax.net.ssl.HostnameVerifier
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.CookieJar
import okhttp3.Interceptor
import retrofit2.Converter

interface NetworkClientConfig {
    fun interceptors(): List<Interceptor>
    /** Timeouts are in seconds. */
    fun connectTimeout(): Long
    fun readTimeout(): Long
    fun writeTimeout(): Long
    fun serverUrl(): String
    /**
     * This getter and the four below it return nullable types, so an implementation may return
     * null for any of them.
     */
    fun cacheFile(): File?
    fun converterFactories(): List<Converter.Factory>
    fun connectionPool(): ConnectionPool?
    fun cookieJar(): CookieJar?
    fun cache(): Cache?
    fun hostnameVerifier(): HostnameVerifier?
}
