// Stand-in for the TapsellPlus ad SDK's entry point (no served package, no ad server here):
// rewarded requests and shows run through the project's own AdColony adapter ir.tapsell.plus.z.c.a.
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;

import java.util.UUID;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdTypeEnum;

public class TapsellPlus {

    public static void initialize(Context context, String appKey) {
        i_2.a(false, "TapsellPlus", "initialize");
    }

    public static void requestRewardedVideo(Activity activity, String zoneId, AdRequestCallback callback) {
        n_2 request = new n_2(UUID.randomUUID().toString(), AdTypeEnum.REWARDED_VIDEO);
        ir.tapsell.plus.z.c.a.a().a(activity, request, zoneId, new ir.tapsell.plus.z.a() {
            @Override
            public void a(String error) {
                callback.error(error);
            }

            @Override
            public void a(AdNetworkEnum network) {
                callback.response();
            }
        });
    }

    public static void showAd(Activity activity, String zoneId, AdShowListener listener) {
        ir.tapsell.plus.z.c.a.a().a(activity, new s(listener), zoneId, AdTypeEnum.REWARDED_VIDEO);
    }
}
