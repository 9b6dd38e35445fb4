/*
 * Holds the SDK's settings and runtime state as public static fields that any class can read or
 * overwrite directly, with no locking. The name fields take their defaults from SdkDefaults, and
 * the rest start from literal values.
 */
package cn.zenbedex.android.core.config;

/**
 * SDK configuration and runtime state
 */
public final class SdkConfig {

    public static String serverHost = SdkDefaults.DEFAULT_HOST;

    public static int reportInterval = 1000;

    public static String storeName = SdkDefaults.STORE_NAME;

    public static String prefsName = SdkDefaults.PREFS_NAME;

    public static String cacheName = SdkDefaults.CACHE_NAME;

    public static boolean enableCollect = true;

    public static boolean enableUpload = true;

    public static boolean enableDebug = false;

    /**
     * Integer.MAX_VALUE is the largest int, so this default sets no practical cap unless a caller
     * lowers it.
     */
    public static int maxCacheSize = Integer.MAX_VALUE;

    public static String cacheKey = SdkDefaults.CACHE_KEY;

    public static boolean enableCrash = true;

    public static boolean enableAnr = true;

    public static boolean enableLocation = true;

    public static boolean enableSensor = false;

    public static boolean enableNetwork = true;

    public static boolean enableWifi = true;

    public static boolean enableDebugLog = false;

    /**
     * A value of 15000 milliseconds is 15 seconds.
     */
    public static int timeoutMs = 15000;

    public static String token = "";

    /**
     * This field and channelName have no initializer, so they start as null, unlike the other
     * string fields that start as "".
     */
    public static String partnerCode;

    public static String channelName;

    public static String userId = "";

    public static String deviceId = "";

    public static String sessionId = "";

    /**
     * Both state flags start false, and nothing in this class ever sets them.
     */
    public static boolean isRegistered = false;

    public static boolean initialized = false;

    public static int retryCount = 0;

    public static String logFileName = SdkDefaults.LOG_FILE;
}
