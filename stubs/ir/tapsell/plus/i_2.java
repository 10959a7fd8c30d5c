// Stand-in for the TapsellPlus SDK's logger (no served package): writes to the Android log.
package ir.tapsell.plus;

import android.util.Log;

public class i_2 {

    public static void a(String tag, String message) {
        Log.e(tag, message);
    }

    public static void a(boolean userLog, String tag, String message) {
        Log.d(tag, message);
    }

    public static void b(boolean userLog, String tag, String message) {
        Log.i(tag, message);
    }
}
