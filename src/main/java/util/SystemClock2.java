/*
 * Singleton Clock that gives wall-clock milliseconds, boot-relative elapsed milliseconds and a
 * nanosecond counter for timing intervals.
 */
package util;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.Clock;

/**
 * A {@link Clock} implemented using the {@link SystemClock}.
 */
public class SystemClock2 implements Clock {

  public static final SystemClock2 INSTANCE = new SystemClock2();

  @NonNull
  public static Clock getInstance() {
    return INSTANCE;
  }

  @Override
  public final long currentTimeMillis() {
    return java.lang.System.currentTimeMillis();
  }

  @Override
  public final long elapsedRealtime() {
    // Counts from boot, including deep sleep, so changes to the wall clock do not affect it.
    return SystemClock.elapsedRealtime();
  }

  @Override
  public final long nanoTime() {
    return java.lang.System.nanoTime();
  }
}
