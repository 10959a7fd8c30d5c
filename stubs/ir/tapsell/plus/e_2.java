// Stand-in for the TapsellPlus SDK's settings (no served package): whether GDPR applies, the ad
// network ids, the device info sent with requests, the User-Agent and the user id.
package ir.tapsell.plus;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ir.tapsell.plus.model.AdNetworkListModel;

public class e_2 {

    private static final e_2 instance = new e_2();

    public static e_2 c() {
        return instance;
    }

    public boolean g;
    public AdNetworkListModel f = new AdNetworkListModel();
    public Map<String, String> e = new HashMap<>();
    private final String userId = UUID.randomUUID().toString();

    public String d() {
        return System.getProperty("http.agent", "TapsellPlus");
    }

    public String e() {
        return userId;
    }
}
