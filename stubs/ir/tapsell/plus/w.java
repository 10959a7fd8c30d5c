// Stand-in for the TapsellPlus SDK's utilities (no served package): class lookup and the error-log body.
package ir.tapsell.plus;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class w {

    public static boolean c(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static Map<String, String> a(Context context, String message, String services) {
        Map<String, String> log = new HashMap<>();
        log.put("message", message);
        log.put("services", services);
        return log;
    }
}
