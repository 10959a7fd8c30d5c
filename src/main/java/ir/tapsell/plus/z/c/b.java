/*
 * Loads AdColony interstitials for one zone and shows a loaded one, reporting opens, closes and
 * show failures to the z.b listener given at construction, and fills or no-fills to the per-load
 * e_2 listener.
 */
package ir.tapsell.plus.z.c;

import android.app.Activity;

import g.z.y;

import h.a.a.f_2;
import h.a.a.j_2;
import h.a.a.k_2;
import h.a.a.n_2;

import ir.tapsell.plus.i_2;

public class b {



    public ir.tapsell.plus.z.b a_5;

    public b(ir.tapsell.plus.z.b listener) {
        this.a_5 = listener;
    }

    public void a(Activity activity,
                  final String zoneId,
                  final e_2 loadListener) {
        i_2.a(false, "AdColonyInterstitial", "requestInterstitialAd");

        f_2 appOptions = new f_2();

        // When the e_2 flag g is set, the options get consent_string "0" and gdpr_required true
        // before configuration.
        if (ir.tapsell.plus.e_2.c().g) {
            y.j(appOptions.d, "consent_string", "0");
            y.n(appOptions.d, "gdpr_required", true);
        }
        // Configures AdColony with the app id from e_2's settings and this zone, then requests an
        // ad for it.
        h.a.a.a.e(activity, appOptions, ir.tapsell.plus.e_2.c().f.adColonyId, zoneId);

        h.a.a.a.h(zoneId, new k_2() {
            @Override
            public void onRequestFilled(j_2 ad) {
                i_2.a(false, "AdColonyInterstitial", "onInterstitialAdRequestFilled");
                loadListener.a(new d_2(ad, zoneId));

            }

            @Override
            public void onExpiring(j_2 ad) {
                super.onExpiring(ad);
                i_2.a(false, "AdColonyInterstitial", "onInterstitialAdExpiring");
                // Re-requests with this same listener, so a later fill calls loadListener again
                // with a fresh d_2.
                h.a.a.a.h(ad.h_4, this);
            }

            @Override
            public void onOpened(j_2 ad) {
                super.onOpened(ad);
                i_2.a(false, "AdColonyInterstitial", "onInterstitialAdOpened");
                a_5.b(zoneId);
            }

            @Override
            public void onClicked(j_2 ad) {
                super.onClicked(ad);
                i_2.a(false, "AdColonyInterstitial", "onInterstitialAdClicked");
            }

            @Override
            public void onClosed(j_2 ad) {
                super.onClosed(ad);
                i_2.a(false, "AdColonyInterstitial", "onInterstitialAdClosed");
                a_5.a(zoneId);
            }

            @Override
            public void onRequestNotFilled(n_2 zone) {
                super.onRequestNotFilled(zone);
                i_2.a(false, "AdColonyInterstitial", "onInterstitialAdRequestNotFilled");
                // A no-fill passes the fixed text RequestNotFilled as the error.
                loadListener.a("RequestNotFilled");
            }

        });
    }

    public void a(d_2 cachedAd) {
        i_2.a(false, "AdColonyInterstitial", "show");
        // A null ad or either flag j or k set counts as not loaded; the error goes through a_5
        // under the zone stored in the d_2.
        if (cachedAd.b == null || cachedAd.b.j || cachedAd.b.k) {
            i_2.a("AdColonyInterstitial", "The ad wasn't loaded yet.");
            a_5.a(cachedAd.c, "The ad wasn't loaded yet.");
            return;
        }
        cachedAd.b.b();
    }
}
