package appinfo;

import android.content.Context;

import androidx.annotation.NonNull;

/** Provider for AppInfoHelper. */
public class AppInfoProvider {
  public static final AppInfoProvider INSTANCE = new AppInfoProvider();
  public AppInfoHelper helper = null;

  /**
   * Creates, if it is not already created, the helper and returns the reference to it.
   *
   * @param context Context used to create the helper.
   * @return The reference to the helper.
   */
  @NonNull
  public static AppInfoHelper get(@NonNull Context context) {
    return INSTANCE.getHelper(context);
  }

  @NonNull
  public final synchronized AppInfoHelper getHelper(@NonNull Context context) {
    // Created only once; later calls return the first helper even when given a different context.
    if (helper == null) {
      // Falls back to the given context when there is no application context, so the helper never
      // holds a null context.
      Context appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
      helper = new AppInfoHelper(appContext);
    }
    return helper;
  }
}
