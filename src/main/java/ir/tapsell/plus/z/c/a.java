/*
 * Drives AdColony rewarded and interstitial ads by zone. A request passes the w.c check, then asks
 * the rewarded loader c() or interstitial loader b() for an ad unless the zone already holds a
 * usable one, caching each loaded d_2 in map c. Showing hands the zone's cached ad to the same
 * loader and removes it, so each load serves one show. Loader events arrive through listener e and
 * reach the AdShowListener stored per zone in d_5.
 */
package ir.tapsell.plus.z.c;

import android.app.Activity;

import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.i_2;
import ir.tapsell.plus.m_2;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.n_2;
import ir.tapsell.plus.s;
import ir.tapsell.plus.w;

import java.util.HashMap;

public class a {

    /**
     * Lazily created singleton; read it through a().
     */
    public static a f;

    public static a a() {
        // Unlocked fast path; d() repeats the null check under the class lock so only one instance
        // is built.
        if (f == null) {
            a.d();
        }
        return f;
    }

    public static synchronized void d() {
        if (f == null) {
            f = new a();
        }
    }

    public c a_5;
    public b b_3;
    /**
     * Routes loader events to the zone's show listener: a to onClosed, b to onOpened, c to
     * onRewarded, and the two-argument a to an error report plus onError.
     */
    public ir.tapsell.plus.z.b e = new ir.tapsell.plus.z.b() {
        @Override
        public void a(String zoneId) {
            a.b(a.this, zoneId);
        }

        @Override
        public void b(String zoneId) {
            a.a(a.this, zoneId);
        }

        @Override
        public void c(String zoneId) {
            a.c(a.this, zoneId);
        }

        @Override
        public void a(String zoneId, String error) {
            a.a(a.this, zoneId, error);
        }

    };


    /**
     * Loaded ads by zone id, added on a successful load and removed when that zone is shown.
     */
    public HashMap<String, d_2> c = new HashMap<>();
    /**
     * Show listener per zone, set on each show call; a later show for the zone replaces it, and a
     * stored value may be null.
     */
    public HashMap<String, AdShowListener> d_5 = new HashMap<>();

    /**
     * Creates the interstitial loader on first use, wired to listener e; not synchronized.
     */
    private b b() {
        if (this.b_3 == null) {
            this.b_3 = new b(e);
        }
        return this.b_3;
    }

    private c c() {
        if (this.a_5 == null) {
            this.a_5 = new c(e);
        }
        return this.a_5;
    }

    // region REQUEST

    public void a(Activity activity,
                  n_2 adRequest,
                  String zoneId,
                  final ir.tapsell.plus.z.a listener) {
        // When the w.c check fails the request is reported as an error and the listener gets the
        // error text instead of a load.
        if (!w.c("h.a.a.a")) {
            String error = "adcolony imp error";
            i_2.a("AdColonyImp", error);
            m_2.a().a(adRequest.b, AdNetworkEnum.AD_COLONY, error);
            listener.a(error);
            return;
        }
        i_2.a(false, "AdColonyImp", "requestAd");
        // Other ad types fall through and the listener is never called.
        switch (adRequest.c) {
            case REWARDED_VIDEO:
                b(activity, adRequest.b, zoneId, listener);
                break;
            case INTERSTITIAL:
                a(activity, adRequest.b, zoneId, listener);
                break;
            default:
                break;
        }
    }

    private void b(Activity activity,
                   final String requestId,
                   final String zoneId,
                   final ir.tapsell.plus.z.a listener) {
        i_2.a(false, "AdColonyImp", "requestRewardedVideo");
        // Loads only when the zone has no usable cached ad; otherwise reports the network as ready
        // at once without a new request.
        if (c(zoneId)) {
            // m_2 hears of the request first, then of the result: b on a fill, the three-argument
            // a with the error text on failure.
            m_2.a().a(requestId, AdNetworkEnum.AD_COLONY);
            c().a(activity, zoneId, new e_2() {
                @Override
                public void a(d_2 cachedAd) {
                    m_2.a().b(requestId, AdNetworkEnum.AD_COLONY);
                    a.a(a.this, zoneId, cachedAd, listener);

                }

                @Override
                public void a(String error) {
                    m_2.a().a(requestId, AdNetworkEnum.AD_COLONY, error);
                    listener.a(error);
                }
            });
        } else {
            // Same listener call as a successful load, leaving the cached ad in place.
            listener.a(AdNetworkEnum.AD_COLONY);
        }
    }

    private void a(Activity activity,
                   final String requestId,
                   final String zoneId,
                   final ir.tapsell.plus.z.a listener) {
        i_2.a(false, "AdColonyImp", "requestInterstitial");
        if (c(zoneId)) {
            m_2.a().a(requestId, AdNetworkEnum.AD_COLONY);
            b().a(activity, zoneId, new e_2() {
                @Override
                public void a(d_2 cachedAd) {
                    m_2.a().b(requestId, AdNetworkEnum.AD_COLONY);
                    a.a(a.this, zoneId, cachedAd, listener);
                }

                @Override
                public void a(String error) {
                    m_2.a().a(requestId, AdNetworkEnum.AD_COLONY, error);
                    listener.a(error);
                }
            });
        } else {
            listener.a(AdNetworkEnum.AD_COLONY);
        }
    }

    /**
     * True means load: no entry gives true, an entry whose flag a is false gives true and is
     * replaced on the next fill, and only an entry with a set gives false.
     */
    private boolean c(String zoneId) {
        d_2 cachedAd = c.get(zoneId);
        return cachedAd == null || !cachedAd.a;
    }


    private void a(String zoneId, d_2 cachedAd, ir.tapsell.plus.z.a listener) {
        i_2.a(false, "AdColonyImp", "requestResponse " + zoneId);
        // Replaces any earlier ad for the zone before telling the listener the network has an ad.
        c.put(zoneId, cachedAd);
        listener.a(AdNetworkEnum.AD_COLONY);
    }

    // endregion


    //region SHOW

    public void a(Activity activity,
                  s showParams,
                  String zoneId,
                  AdTypeEnum adType) {
        // On a failed check the show is reported and only the caller's listener hears of it; d_5
        // is left unchanged.
        if (!w.c("h.a.a.a")) {
            i_2.a("AdColonyImp", "adcolony imp error");
            ir.tapsell.plus.a0.b.a(activity, "adcolony imp error", "PLUS_SHOW_ERROR");
            AdShowListener listener = showParams.a;
            if (listener != null) {
                listener.onError("adcolony imp error");
            }
            return;
        }

        // Stored before dispatch so loader events during the show reach this call's listener.
        d_5.put(zoneId, showParams.a);
        i_2.a(false, "AdColonyImp", "showAd");
        switch (adType) {
            case REWARDED_VIDEO:
                b(zoneId, showParams);
                break;
            case INTERSTITIAL:
                a(zoneId, showParams);
                break;
            default:
                break;
        }
    }

    private void b(String zoneId, s showParams) {
        i_2.a(false, "AdColonyImp", "showRewardedVideo");
        d_2 cachedAd = c.get(zoneId);
        // Removing the entry makes a second show of the zone fail with "Ad is not ready" until a
        // new load.
        if (cachedAd != null) {
            c().a(cachedAd);
            c.remove(zoneId);
        } else {
            a(showParams, "Ad is not ready");
        }
    }

    private void a(String zoneId, s showParams) {
        i_2.a(false, "AdColonyImp", "showInterstitial");
        d_2 cachedAd = c.get(zoneId);
        if (cachedAd != null) {
            // The loader checks the ad itself and reports an unusable one through e's error path;
            // the entry is dropped either way.
            b().a(cachedAd);
            c.remove(zoneId);
        } else {
            a(showParams, "Ad is not ready");
        }
    }

    /**
     * Static bridges let the anonymous listener e reach this manager's private handlers; each
     * forwards to one instance method.
     */
    public static void a(a manager,
                         String zoneId,
                         d_2 cachedAd,
                         ir.tapsell.plus.z.a listener) {
        manager.a(zoneId, cachedAd, listener);
    }

    public static void a(a manager, String zoneId) {
        manager.b(zoneId);
    }

    public static void b(a manager, String zoneId) {
        manager.a(zoneId);
    }

    public static void a(a manager, String zoneId, String error) {
        manager.a(zoneId, error);
    }

    public static void c(a manager, String zoneId) {
        manager.d(zoneId);
    }

    private void b(String zoneId) {
        AdShowListener listener = d_5.get(zoneId);
        if (listener != null) {
            listener.onOpened();
        }
    }

    private void d(String zoneId) {
        AdShowListener listener = d_5.get(zoneId);
        if (listener != null) {
            listener.onRewarded();
        }
    }

    private void a(String zoneId) {
        AdShowListener listener = d_5.get(zoneId);
        if (listener != null) {
            listener.onClosed();
        }
    }

    /**
     * Reports the message with a null Context, then passes it to the zone's listener if one is
     * stored.
     */
    private void a(String zoneId, String message) {
        AdShowListener listener = d_5.get(zoneId);
        ir.tapsell.plus.a0.b.a(null, message, "PLUS_SHOW_ERROR");
        if (listener != null) {
            listener.onError(message);
        }
    }



    /**
     * Clearing showParams.a after onError keeps the same params from delivering a second error;
     * d_5 may still hold the listener.
     */
    private void a(s showParams, String message) {
        i_2.a(false, "AdColonyImp", "deliver error");
        ir.tapsell.plus.a0.b.a(null, message, "PLUS_SHOW_ERROR");
        AdShowListener listener = showParams.a;
        if (listener != null) {
            listener.onError(message);
            showParams.a = null;
        }
    }
    // endregion

}
