/*
 * Installs a process-wide uncaught-exception handler that turns a crash's stack trace into a JSON
 * report, stores it through Base64FileStore, and then passes the crash to the handler that was
 * registered before it. Subclasses supply the business type, event type and cache-duration strings
 * that shape the report and its storage key. The report comes from the logger if setLogger was
 * called, and otherwise from a new Pp$MP_2 built from the context.
 */
package device.info;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONObject;

import app.util.Base64FileStore;
import app.util.JsonUtil;

public abstract class CrashReporter {
    /**
     * Static, so all instances share it, and each install call overwrites it. After a second
     * install it holds the first reporter's handler.
     */
    public static Thread.UncaughtExceptionHandler defaultHandler;
    public Context context;
    /**
     * This is read when a crash happens, not when install runs, so calling setLogger after install
     * still takes effect.
     */
    public ai.advance.event.M$qP_2 logger;

    public abstract String getBizType();

    public abstract String getCacheDuration();

    public abstract String getEventType();

    public CrashReporter(Context context) {
        this.context = context;
    }

    public void setLogger(ai.advance.event.M$qP_2 logger) {
        this.logger = logger;
    }

    public void install() {
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        defaultHandler = previousHandler;
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
                JSONObject json;
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                String errorLog = sw.toString();
                pw.close();
                // Only this null-logger branch uses getEventType; the logger branch below always
                // writes the literal exception as eventType.
                if (CrashReporter.this.logger == null) {
                    json = new ai.advance.event.Pp$MP_2(CrashReporter.this.context, CrashReporter.this.getBizType(), CrashReporter.this.getEventType(), errorLog).$$MPp();
                } else {
                    CrashReporter.this.logger.p$Mp$("exception", errorLog);
                    CrashReporter.this.logger.q$PqM$("bizType", CrashReporter.this.getBizType());
                    CrashReporter.this.logger.q$PqM$("eventType", "exception");
                    json = CrashReporter.this.logger.qPpP();
                }
                // The storage key below is built by string concatenation, not addition: a time of
                // 123456 and a duration of "30" give "12345630".
                JSONObject cacheData = new JSONObject();
                JsonUtil.putOpt(cacheData, "log", json);
                // Persist the crash report under a timestamp-based key
                Base64FileStore.writeString(CrashReporter.this.context, System.currentTimeMillis() + CrashReporter.this.getCacheDuration(), cacheData.toString());
                // Chain to the handler that was installed before this one
                if (previousHandler != null) {
                    // Chaining comes after the write, so the report is already stored before a
                    // previous handler that may end the process gets control.
                    previousHandler.uncaughtException(t, e);
                }
            }
        });
    }
}
