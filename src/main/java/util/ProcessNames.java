/*
 * Finds the current process name and caches it in a static field. On Android P and later it comes
 * from Application.getProcessName(). Earlier versions read the first line of /proc/<pid>/cmdline.
 */
package util;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.annotation.Nullable;

import com.google.android.gms.common.util.IOUtils;

/** Used to retrieve the Android process name. */
public class ProcessNames {

  public static @Nullable String processName;
  /**
   * Zero means the pid has not been read yet, and it is filled lazily from Process.myPid().
   */
  public static int pid;

  /**
   * Returns the Android process name. On API 28+ it comes from {@link Application#getProcessName()},
   * otherwise it is read from /proc/[pid]/cmdline. A non-null result is cached.
   */
  public static String getProcessName() {
    if (processName == null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        processName = Application.getProcessName();
      } else {
        if (pid == 0) {
          pid = android.os.Process.myPid();
        }
        String result = null;
        // The proc path is built only for a positive pid; otherwise the name stays null.
        if (pid > 0) {
          BufferedReader reader = null;
          try {
            reader = createBufferedReader("/proc/" + pid + "/cmdline");
            String content = reader.readLine();
            com.google.android.gms.common.internal.Preconditions.checkNotNull(content);
            // trim() drops every character up to U+0020, which includes the NUL bytes that
            // separate arguments in cmdline.
            result = content.trim();
          } catch (IOException ignore) {
          } finally {
            // Runs whether or not reading succeeded, so the file is not left open.
            IOUtils.closeQuietly(reader);
          }
        }
        // A null result leaves the cache empty, so the next call tries again.
        processName = result;
      }
    }
    return processName;
  }

  private static BufferedReader createBufferedReader(String path) throws IOException {
    // Disk reads are allowed only while the file is opened, and the previous thread policy is
    // restored in finally even if opening throws.
    StrictMode.ThreadPolicy originalPolicy = StrictMode.allowThreadDiskReads();
    try {
      return new BufferedReader(new FileReader(path));
    } finally {
      StrictMode.setThreadPolicy(originalPolicy);
    }
  }
}
