// Stand-in for the Advance AI SDK's report cache (vendor code, not in the repo): texts kept for a later upload, each
// in its own file of the app's private files, Base64-encoded.
package app.util;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class Base64FileStore {
    private static final String DIR = "aai_event_cache";

    /** Writes the text under the key, replacing what was there; false when it can't be written. */
    public static boolean writeString(Context context, String key, String value) {
        if (context == null || key == null || value == null) {
            return false;
        }
        File dir = new File(context.getFilesDir(), DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, key.replaceAll("[^A-Za-z0-9._-]", "_"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.encode(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
