// Stand-in for the AdColony ad SDK (no served package, no ad server here), under the name its
// callers use: configure (e), request (h, i) and the reward listener (j). A request for a
// configured zone is filled at once; any other is not filled.
package h.a.a;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class a {

    private static final Set<String> zones = new HashSet<>();
    static RewardListener rewardListener;

    public static void e(Activity activity, f_2 options, String appId, String zoneId) {
        zones.add(zoneId);
    }

    public static void h(String zoneId, k_2 listener) {
        if (zones.contains(zoneId)) {
            listener.onRequestFilled(new j_2(zoneId, listener));
        } else {
            listener.onRequestNotFilled(new n_2(zoneId));
        }
    }

    public static void i(String zoneId, k_2 listener, b options) {
        h(zoneId, listener);
    }

    public static void j(RewardListener listener) {
        rewardListener = listener;
    }
}
