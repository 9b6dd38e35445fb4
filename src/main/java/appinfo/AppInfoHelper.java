package appinfo;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import androidx.annotation.NonNull;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import com.google.android.gms.common.util.PlatformVersion;

/** Wrapper around {@link PackageManager} calls for a context. */
public class AppInfoHelper {

  @NonNull
  public final Context context;

  public AppInfoHelper(@NonNull Context context) {
    this.context = context;
  }

  /**
   * @see PackageManager#getApplicationInfo(String, int)
   * @param packageName The full name (i.e. com.google.apps.contacts) of an application.
   * @param flags Additional option flags to modify the data returned.
   * @return An {@link ApplicationInfo} containing information about the package. If flag GET_META_DATA is not set,
   *     the label, icon and metaData will be empty.
   */
  @ResultIgnorabilityUnspecified
  @NonNull
  public ApplicationInfo getApplicationInfo(@NonNull String packageName, int flags)
      throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getApplicationInfo(packageName, flags);
  }

  /**
   * @see Context#checkCallingOrSelfPermission(String)
   * @param permission The name of the permission you want to access (i.e. android.permission.WRITE_SMS).
   * @return {@link PackageManager#PERMISSION_GRANTED} if you have been granted that permission or
   *     {@link PackageManager#PERMISSION_DENIED} if you have not been granted that permission.
   */
  public int checkPermission(@NonNull String permission) {
    return context.checkCallingOrSelfPermission(permission);
  }

  /**
   * @see PackageManager#checkPermission(String, String)
   * @param permission The name of the permission you want to access (i.e. android.permission.WRITE_SMS).
   * @param packageName The full name (i.e. com.google.apps.contacts) of an application.
   * @return {@link PackageManager#PERMISSION_GRANTED} if the package has been granted that permission or
   *     {@link PackageManager#PERMISSION_DENIED} if it has not been granted that permission.
   */
  @ResultIgnorabilityUnspecified
  public int checkPackagePermission(@NonNull String permission, @NonNull String packageName) {
    return context.getPackageManager().checkPermission(permission, packageName);
  }

  /**
   * Checks if the caller is an instant application.
   *
   * @return {@code true} if the caller is an instant application, {@code false} otherwise.
   */
  public boolean isCallerInstantApp() {
    // A call from this process's own uid is answered by the cached per-context check, with no
    // package lookup.
    if (Binder.getCallingUid() == android.os.Process.myUid()) {
      return InstantAppChecker.isInstantApp(context);
    }
    // Other callers can only be checked on O and later; on earlier versions the result is always
    // false.
    if (PlatformVersion.isAtLeastO()) {
      String packageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
      // A null name means the uid has no known package and counts as not instant.
      return packageName != null ? context.getPackageManager().isInstantApp(packageName) : false;
    }
    return false;
  }

  /**
   * Check if the given uid belongs to the provided package.
   *
   * @param uid The app's uid.
   * @param callingPackage The package the uid is expected to belong to.
   * @return {@code true} if uid belongs to the provided package
   */
  @TargetApi(19)
  public final boolean isPackageOfUid(int uid, @NonNull String callingPackage) {
    // checkPackage throws SecurityException when the uid does not own the package, which becomes
    // false; it returns normally on a match.
    if (PlatformVersion.isAtLeastKitKat()) {
      try {
        AppOpsManager appOps =
            (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // A missing service surfaces as NullPointerException rather than false, because only
        // SecurityException is caught.
        if (appOps == null) {
          throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
        }
        appOps.checkPackage(uid, callingPackage);
        return true;
      } catch (SecurityException ignored) {
        return false;
      }
    }
    // Before KitKat the uid's packages are searched for an exact name match; a null list means no
    // match.
    String packages[] = context.getPackageManager().getPackagesForUid(uid);
    if (callingPackage == null) return false;
    if (packages != null) {
      for (int i = 0; i < packages.length; i++) {
        if (callingPackage.equals(packages[i])) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * @see PackageManager#getApplicationLabel(ApplicationInfo)
   * @param packageName The full name (i.e. com.google.apps.contacts) of an application.
   * @return CharSequence The label of this application.
   */
  @NonNull
  public CharSequence getApplicationLabel(@NonNull String packageName)
      throws PackageManager.NameNotFoundException {
    // Fetches info with flags 0 only to obtain the label; throws NameNotFoundException if the
    // package is absent.
    return context.getPackageManager()
        .getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
  }

  /**
   * @see PackageManager#getPackageInfo(String, int)
   * @param packageName The full name (i.e. com.google.apps.contacts) of an application.
   * @param flags Additional option flags to modify the data returned.
   * @return A {@link PackageInfo} containing information about the package.
   */
  @ResultIgnorabilityUnspecified
  @NonNull
  public PackageInfo getPackageInfo(@NonNull String packageName, int flags)
      throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getPackageInfo(packageName, flags);
  }
}
