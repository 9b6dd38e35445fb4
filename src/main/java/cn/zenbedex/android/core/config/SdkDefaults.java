/*
 * Package-private constants, visible only inside core.config. The class cannot be instantiated.
 */
package cn.zenbedex.android.core.config;

/**
 * The starting values of SdkConfig: the SDK's own store, preferences, cache and log file names.
 * There is no built-in server host; the host is a setting, so it starts empty.
 */
final class SdkDefaults {

    static final String DEFAULT_HOST = "";

    static final String STORE_NAME = "zenbedex_store";

    static final String PREFS_NAME = "zenbedex_prefs";

    static final String CACHE_NAME = "zenbedex_cache";

    static final String CACHE_KEY = "zenbedex_cache_key";

    static final String LOG_FILE = "zenbedex.log";

    private SdkDefaults() {}
}
