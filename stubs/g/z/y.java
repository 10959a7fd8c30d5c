// Stand-in for the AdColony SDK's JSON helper (no served package), under the name its callers use:
// j puts a string, n a boolean.
package g.z;

import org.json.JSONException;
import org.json.JSONObject;

public class y {

    public static void j(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static void n(JSONObject json, String key, boolean value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
