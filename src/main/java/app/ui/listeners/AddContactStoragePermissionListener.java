/*
 * Handles a click that asks for storage read access for the contact screen. If access is denied,
 * it shows an explanatory dialog whose grant button starts the permission request and whose cancel
 * button only closes it. Otherwise it hands request code 937 to ActivityHelper.dispatchRequest.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;

import com.belbetor.mofakecall.R;
import com.belbetor.mofakecall.activities.AddContactActivity;

public class AddContactStoragePermissionListener implements View.OnClickListener {

    public final AddContactActivity activity;

    public AddContactStoragePermissionListener(AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When access is denied, explain with a dialog before asking for storage read access. Any other
        // result skips the dialog.
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            // Title, message, grant label and cancel label all come from string resources, and the
            // dialog returned by buildDialog is shown at once.
            h.f.d.t.AppHelper.buildDialog(activity, activity.getString(R.string.storage_permission_title),
                    activity.getString(R.string.storage_permission_message), false,
                    activity.getString(R.string.grant), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Passes request code 19874, so the permission result for this request
                            // arrives under that code.
                            AddContactActivity.checkAndRequestPermissions(activity,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                    19874);
                            // The dialog is closed after the request is started, on the grant path
                            // as well as the cancel path.
                            dialog.dismiss();

                        }
                    }, activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }).show();

        } else {
            // Reached when access is granted, so no dialog is shown.
            lib.common.util.helper.ActivityHelper.dispatchRequest(activity, 937);
        }
    }

}
