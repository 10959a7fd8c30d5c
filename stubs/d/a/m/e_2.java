// Stand-in for the camera library (a device; no served package): the logger writing to logcat.
package d.a.m;

import android.util.Log;

public class e_2 implements f_2 {
    @Override
    public void a(String message) {
        Log.d("Camera", message);
    }
}
