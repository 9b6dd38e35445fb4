package app.net2

import java.io.File
import javax.net.ssl.HostnameVerifier
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.CookieJar
import okhttp3.Interceptor
import retrofit2.Converter

interface NetworkClientConfig {
    val interceptors: List<Interceptor>
    val connectTimeoutMillis: Long
    val readTimeoutMillis: Long
    val writeTimeoutMillis: Long
    /**
     * Converter factories are tried in list order, so the first that accepts a type wins.
     */
    val baseUrl: String
    val cacheDirectory: File
    val converterFactories: List<Converter.Factory>
    val connectionPool: ConnectionPool
    val cookieJar: CookieJar
    val cache: Cache
    /**
     * A null value leaves the client's default hostname verification in place; a non-null one
     * replaces it for every connection.
     */
    val hostnameVerifier: HostnameVerifier?
}
