package ir.tapsell.plus.z.c;

import android.app.Activity;

/**
 * Loads and shows rewarded videos per zone like b, and also reports the reward to the listener
 * given at construction.
 */
public class c extends b {

    public c(ir.tapsell.plus.z.b listener) {
        super(listener);
    }

    @Override
    public void a(Activity activity, String zoneId, e_2 loadListener) {
        // The reward listener is shared by all AdColony ads, so it reports the zone of the ad shown.
        h.a.a.a.j(ad -> a_5.c(ad.h_4));
        super.a(activity, zoneId, loadListener);
    }
}
