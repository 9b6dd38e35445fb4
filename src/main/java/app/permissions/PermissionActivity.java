package app.permissions;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Base activity for receive callbacks after requesting permissions.
 */
public abstract class PermissionActivity extends AppCompatActivity {
    /**
     * Requests made with any other code are ignored by onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 1991;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant array is not inspected; the current state is rechecked, so all permissions
        // must be granted for success.
        if (requestCode == REQUEST_CODE) {
            if (hasPermissions()) {
                onPermissionsGranted();
            } else {
                onPermissionsDenied();
            }
        }
    }

    /**
     * Requests the permissions from {@link PermissionActivity#getPermissions()} unless all of them are already granted.
     */
    public void requestPermissions() {
        // Skips the system dialog and reports success at once when everything is already granted.
        if (hasPermissions()) {
            onPermissionsGranted();
        } else {
            ActivityCompat.requestPermissions(this, getPermissions(), REQUEST_CODE);
        }
    }

    /**
     * Returns true for an empty permission array, since the loop never runs.
     */
    public boolean hasPermissions() {
        for (String permission : getPermissions()) {
            // Stops at the first permission not granted.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Called when at least one of the requested permissions is not granted.
     */
    public abstract void onPermissionsDenied();

    public abstract void onPermissionsGranted();

    public abstract String[] getPermissions();
}
