package lib.common.util.helper;

import android.app.Activity;
import android.content.Intent;

public class ActivityHelper {

    /**
     * Opens the image picker. The picked image comes back to onActivityResult under requestCode.
     */
    public static void dispatchRequest(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
