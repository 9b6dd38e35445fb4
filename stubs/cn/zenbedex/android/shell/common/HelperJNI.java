// Stand-in for the device-risk SDK's native dispatcher (its JNI library is not here and could not load on the JVM
// host): the member the SDK calls. The SDK hands it numbered reports, e.g. 51 when the package of a service it binds
// changed during the bind; this Java version writes each report (code and arguments) to the SDK's debug log and
// answers null, as a report has no result.
package cn.zenbedex.android.shell.common;

import cn.zenbedex.mobrisk.util.DebugLog;

import java.util.Arrays;

public final class HelperJNI {

    private HelperJNI() {}

    public static Object ₱₣₱₱₱₣₣PPPP₱PP₱P(int code, Object[] args) {
        DebugLog.logDebug("report " + code + " " + Arrays.toString(args));
        return null;
    }
}
