// Stand-in for the Advance AI liveness SDK's session tracker (vendor code, not in the repo; the real one reports
// the SDK session to Advance). It only notes when the session started.
package aai.v2liveness;

class SessionTracker {
    static long startedAt;
    static Object extra;

    static void track(Object data) {
        startedAt = System.currentTimeMillis();
        extra = data;
    }
}
