package network

import android.content.Context
import app.net2.NetworkClientConfig
import com.jalmezo.mexico.base.MexApplication
import com.jalmezo.mexico.util.SPUtil
import network.client.ApiClientConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the loan backend's Retrofit services from [ApiClientConfig] (common parameters and
 * signature, response sign check, Gson then Scalars) with an RxJava2 call adapter, since every
 * service method returns a Flowable.
 *
 * The host is a setting; the code names none. In order: the host given to [setHost], the host
 * saved under "test_host" in the "testKeyData" preferences, the system property [HOST_PROPERTY].
 */
object EnvConfig {
    const val HOST_PROPERTY = "mexico.api.host"

    @Volatile
    private var host: String? = null

    /** The Retrofit built last, with the host and context it was built for. */
    private var built: Triple<String, Context, Retrofit>? = null

    /** Switches the backend host; the services created after this call use it. */
    @JvmStatic
    fun setHost(newHost: String) {
        host = newHost
    }

    /** The backend host root without a trailing slash, e.g. `http://127.0.0.1:8080`. */
    @JvmStatic
    fun getHost(): String {
        val selected = host?.takeIf { it.isNotBlank() }
            ?: SPUtil("testKeyData").getString("test_host")?.takeIf { it.isNotBlank() }
            ?: System.getProperty(HOST_PROPERTY)?.takeIf { it.isNotBlank() }
            ?: throw IllegalStateException(
                "No API host set: call EnvConfig.setHost, save test_host or set -D$HOST_PROPERTY"
            )
        return selected.trim().trimEnd('/')
    }

    /** Each call builds a fresh service proxy over the shared client. */
    @JvmStatic
    fun <T> create(service: Class<T>): T = retrofit().create(service)

    @JvmStatic
    fun <T> getService(service: Class<T>): T = create(service)

    @JvmStatic
    fun <T> get(service: Class<T>): T = create(service)

    @Synchronized
    private fun retrofit(): Retrofit {
        val currentHost = getHost()
        val context: Context = MexApplication.instance
        built?.let { (builtHost, builtContext, retrofit) ->
            if (builtHost == currentHost && builtContext === context) return retrofit
        }
        val retrofit = buildRetrofit(ApiClientConfig(context, "$currentHost/"))
        built = Triple(currentHost, context, retrofit)
        return retrofit
    }

    private fun buildRetrofit(config: NetworkClientConfig): Retrofit {
        val clientBuilder = OkHttpClient.Builder()
            .connectTimeout(config.connectTimeout(), TimeUnit.SECONDS)
            .readTimeout(config.readTimeout(), TimeUnit.SECONDS)
            .writeTimeout(config.writeTimeout(), TimeUnit.SECONDS)
        config.interceptors().forEach { clientBuilder.addInterceptor(it) }
        config.cache()?.let { clientBuilder.cache(it) }
        config.connectionPool()?.let { clientBuilder.connectionPool(it) }
        config.cookieJar()?.let { clientBuilder.cookieJar(it) }
        config.hostnameVerifier()?.let { clientBuilder.hostnameVerifier(it) }

        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(config.serverUrl())
            .client(clientBuilder.build())
        config.converterFactories().forEach { retrofitBuilder.addConverterFactory(it) }
        return retrofitBuilder
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
