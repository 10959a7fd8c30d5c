// Stand-in for AdColony's app options (no served package), under the name its callers use.
package h.a.a;

import org.json.JSONObject;

public class f_2 {

    public JSONObject d = new JSONObject();
}
