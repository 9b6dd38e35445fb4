/*
 * Reports whether the running app is an instant app and caches the answer per application context.
 * On Android O and later it asks the PackageManager; on older versions it checks whether a runtime
 * class can be loaded.
 */
package appinfo;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.PlatformVersion;

/** Determines if the app is an instant app. */
public class InstantAppChecker {
  public static Context appContext;
  public static Boolean cachedResult;

  public static synchronized boolean isInstantApp(@NonNull Context context) {
    Context newContext = context.getApplicationContext();
    // The cached answer is reused only when the application context is the very same object; any
    // other context forces a fresh check.
    if (appContext != null && cachedResult != null && appContext == newContext) {
      return cachedResult.booleanValue();
    }
    cachedResult = null;
    if (PlatformVersion.isAtLeastO()) {
      cachedResult = Boolean.valueOf(newContext.getPackageManager().isInstantApp());
    } else {
      try {
        // A successful load means true and ClassNotFoundException means false.
        context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
        cachedResult = Boolean.TRUE;
      } catch (ClassNotFoundException ignored) {
        cachedResult = Boolean.FALSE;
      }
    }
    appContext = newContext;
    return cachedResult.booleanValue();
  }
}
