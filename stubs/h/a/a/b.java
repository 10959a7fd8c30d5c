// Stand-in for AdColony's ad options (no served package), under the name its callers use.
package h.a.a;

import org.json.JSONObject;

public class b {

    public boolean a;
    public boolean b;
    public JSONObject c = new JSONObject();
}
