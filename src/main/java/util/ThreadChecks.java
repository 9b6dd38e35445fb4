package util;

import android.os.Looper;

/**
 * Utility methods for thread checks.
 */
public final class ThreadChecks {

  /**
   * Is the current thread the application's main thread?
   * @return Whether or not the current thread is the main thread.
   */
  public static boolean isMainThread() {
    // A thread without a looper has null, which never equals the main looper.
    return (Looper.getMainLooper() == Looper.myLooper());
  }
}
