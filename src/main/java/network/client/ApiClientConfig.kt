/*
 * Provides network client settings for one base URL: two interceptors, Gson and scalars converter
 * factories, fixed timeouts in seconds and an optional disk cache. The init block builds the lists
 * and the cache once, at construction. The getters return these same mutable lists, so changes
 * made by callers show up in later reads. The connection pool, hostname verifier, cache file and
 * cookie jar are always null.
 */
package network.client

import android.content.Context
import java.io.File
import javax.net.ssl.HostnameVerifier
import app.net2.NetworkClientConfig
import app.network.CommonParamsInterceptor
import app.network.SuperProductInterceptor
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.CookieJar
import okhttp3.Interceptor
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class ApiClientConfig(private val context: Context, private val baseUrl: String) : NetworkClientConfig {

    private val interceptorList: MutableList<Interceptor> = mutableListOf()
    private val converterFactoryList: MutableList<Converter.Factory> = mutableListOf()

    private var diskCache: Cache? = null

    /**
     * Runs before any getter can be called, so the lists and the cache are already set when the
     * config is first read.
     */
    init {
        addInterceptors()
        setupDiskCache()
        addConverterFactories()
    }

    override fun serverUrl(): String {
        return baseUrl
    }

    /**
     * Returns the live list rather than a copy.
     */
    override fun interceptors(): MutableList<Interceptor> {
        return interceptorList
    }

    override fun converterFactories(): MutableList<Converter.Factory> {
        return converterFactoryList
    }

    override fun writeTimeout(): Long {
        return DEFAULT_TIMEOUT_WRITE_SECONDS
    }

    override fun readTimeout(): Long {
        return  DEFAULT_TIMEOUT_READ_SECONDS
    }

    override fun connectTimeout(): Long {
        return  DEFAULT_TIMEOUT_CONNECT_SECONDS
    }

    override fun cache(): Cache? {
        return diskCache
    }

    override fun connectionPool(): ConnectionPool? {
        return null
    }

    override fun hostnameVerifier(): HostnameVerifier? {
        return null
    }

    override fun cacheFile(): File? {
        return null
    }

    override fun cookieJar(): CookieJar? {
        return null
    }

    private fun addInterceptors() {
        interceptorList.add(CommonParamsInterceptor(context))
        interceptorList.add(SuperProductInterceptor())
    }

    private fun addConverterFactories() {
        // Retrofit asks converter factories in list order and uses the first one that returns a
        // converter, so Gson is consulted before scalars.
        converterFactoryList.add(GsonConverterFactory.create())
        converterFactoryList.add(ScalarsConverterFactory.create())
    }

    /**
     * The cache is created only when storagePath returns a path, but it always goes in cacheDir,
     * whichever directory that path came from. Its size is 5 * 1024 * 1024 = 5,242,880 bytes.
     */
    private fun setupDiskCache() {
        val path = storagePath()
        if (path != null) {
            val cacheDir = context.cacheDir
            diskCache = Cache(cacheDir, DISK_CACHE_SIZE)
        }
    }

    /**
     * Uses filesDir when it exists and falls back to cacheDir otherwise. Returns null only when
     * the chosen directory is null.
     */
    private fun storagePath(): String? {
        val rootDir = context.filesDir
        var path: File?

        path = if (rootDir != null && rootDir.exists()) {
            rootDir
        } else {
            context.cacheDir
        }

        return path?.path
    }

    companion object {
        /**
         * HTTP connection timeout in seconds (20 seconds)
         */
        private const val DEFAULT_TIMEOUT_CONNECT_SECONDS = 20L

        /**
        * HTTP read timeout in seconds (30 seconds)
        */
        private const val DEFAULT_TIMEOUT_READ_SECONDS = 30L

        /**
         * HTTP write timeout in seconds (30 seconds)
         */
        private const val DEFAULT_TIMEOUT_WRITE_SECONDS = 30L

        /**
         * Cache size in bytes (5MB)
         */
        private const val DISK_CACHE_SIZE = (5 * 1024 * 1024).toLong()
    }
}
