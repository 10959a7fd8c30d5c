/*
 * Base activity that acts on a finished permission request only when every permission was granted
 * and the request code is 19874, then dispatches request 937 through ActivityHelper on itself as
 * AddContactActivity.
 */
package com.belbetor.mofakecall.activities.component;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.belbetor.mofakecall.activities.AddContactActivity;

import lib.common.util.helper.ActivityHelper;

public abstract class RuntimePermissionsActivity extends BaseActivity {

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

        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum stays 0 only if all were
        // granted; for example [0, -1] gives -1.
        for (int permission : grantResults) {
            permissionCheck = permissionCheck + permission;
        }


        // If request is cancelled, the result arrays are empty.
        if ((grantResults.length > 0) &&
                permissionCheck == PackageManager.PERMISSION_GRANTED) {
            // The cast runs before the request-code test, so a subclass that is not
            // AddContactActivity throws ClassCastException on any fully granted result.
            AddContactActivity activity = (AddContactActivity) this;
            if (requestCode == 19874) {
                ActivityHelper.dispatchRequest(activity, 937);
            }
        }
    }

}
