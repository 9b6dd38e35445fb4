// Stand-in for the Advance AI liveness SDK's core (vendor code, not in the repo; the real one authenticates the
// access key with Advance's servers and holds the token and the server's detection timeout). No Advance server
// stands in here, so init only keeps the settings; no token is issued and the timeout is left to the SDK default.
package aai.v2liveness;

class SdkCore {
    static boolean debug;
    static String accessKey;
    static String secretKey;
    static String sdkVersion;
    static String packageName;
    static String marketAlias;
    static String environment;
    static boolean sslEnabled;
    static String token;
    static int timeout;

    static void setDebug(boolean enabled) {
        debug = enabled;
    }

    /** Seconds, as the server would set them; 0 when unset. */
    static int getTimeout() {
        return timeout;
    }

    static String getToken() {
        return token;
    }

    static void init(String name, String key, String version, String pkg, String market, String env, boolean ssl) {
        accessKey = name;
        secretKey = key;
        sdkVersion = version;
        packageName = pkg;
        marketAlias = market;
        environment = env;
        sslEnabled = ssl;
    }
}
