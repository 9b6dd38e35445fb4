/*
 * Singleton Logger whose resolve returns null for every pair of app id and instance id.
 */
package app.events;

public final class NullStringResolver implements Logger {
   public static final NullStringResolver INSTANCE = new NullStringResolver();

   @Override
   public final String resolve(String googleAppId, String appInstanceId) {
      return null;
   }
}
