/*
 * Mutable static logging switches and a log tag, readable and writable from anywhere.
 */
package app.sound;

public class AppFlags {
    public static String TAG = "Guardian";

    public static boolean DEBUG_LOGGING = true;
    public static boolean LOGGING_ENABLED = false;
}
