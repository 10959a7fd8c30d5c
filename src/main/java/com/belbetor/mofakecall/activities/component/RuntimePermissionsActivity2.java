/*
 * Base activity that turns runtime permission requests into two callbacks. Subclasses call
 * requestPermissionsIfNeeded with the permissions and a request code; if all are already held,
 * onPermissionsGranted runs at once with no system dialog, otherwise the system asks the user and
 * onRequestPermissionsResult later calls exactly one of onPermissionsGranted or
 * onPermissionsDenied with that same code.
 */
package com.belbetor.mofakecall.activities.component;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public abstract class RuntimePermissionsActivity2 extends AppCompatActivity {

    public abstract void onPermissionsGranted(int requestCode);

    public abstract void onPermissionsDenied(int requestCode);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        int permissionCheck = PackageManager.PERMISSION_GRANTED;

        for (int permission : grantResults) {
            // Each entry is 0 when granted and -1 when denied, so any denial leaves the sum below
            // 0.
            permissionCheck = permissionCheck + permission;
        }


        // If request is cancelled, the result arrays are empty.
        if ((grantResults.length > 0) &&
                permissionCheck == PackageManager.PERMISSION_GRANTED) {
            onPermissionsGranted(requestCode);
        } else {
            // Also reached when the request was cancelled and grantResults is empty.
            onPermissionsDenied(requestCode);
        }
    }

    public void requestPermissionsIfNeeded(final String[] requestedPermission,
                                           final int requestCode) {
        int checkPermissions = 0;
        boolean shouldShow = false;

        for (String permission : requestedPermission) {
            // Summed the same way as the results: two missing permissions give -2, while an empty
            // array leaves 0 and counts as granted.
            checkPermissions = checkPermissions + ActivityCompat.checkSelfPermission(this, permission);
            shouldShow = shouldShow ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }

        if (checkPermissions != PackageManager.PERMISSION_GRANTED) {
            // All requested permissions are asked for again, including those already held.
            ActivityCompat.requestPermissions(this, requestedPermission, requestCode);
        } else {
            onPermissionsGranted(requestCode);
        }
    }
}
