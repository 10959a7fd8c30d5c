/*
 * Exercises rewarded and interstitial ads through TapsellPlus and through this package's class b.
 * Each callback appends one word to a shared StringBuilder, so a single string comparison checks
 * both the order and the number of calls. The first test requests a zone, then shows it twice. The
 * second test loads an interstitial through b, sets the loaded ad's b.j, then asks b to show it.
 */
package ir.tapsell.plus.z.c;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rewarded ads through TapsellPlus and the project's AdColony adapter. */
@RunWith(RobolectricTestRunner.class)
public class AdColonyAdapterTest {

    private final StringBuilder calls = new StringBuilder();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private final AdShowListener showListener = new AdShowListener() {
        @Override
        public void onOpened() {
            calls.append("opened ");
        }

        @Override
        public void onClosed() {
            calls.append("closed ");
        }

        @Override
        public void onRewarded() {
            calls.append("rewarded ");
        }

        @Override
        public void onError(String message) {
            calls.append("error: ").append(message);
        }
    };

    @Test
    public void rewardedAdIsRequestedShownOnceAndThenNotReady() {
        // The assertion follows with no looper idling, so the expected string relies on every
        // callback running inside these calls.
        TapsellPlus.requestRewardedVideo(activity, "rewardZone", new AdRequestCallback() {
            @Override
            public void response() {
                calls.append("response ");
            }

            @Override
            public void error(String message) {
                calls.append("request error: ").append(message);
            }
        });
        TapsellPlus.showAd(activity, "rewardZone", showListener);
        // The second show of the same zone must report "Ad is not ready", so a shown rewarded ad
        // is used only once.
        TapsellPlus.showAd(activity, "rewardZone", showListener);
        assertEquals("response opened rewarded closed error: Ad is not ready", calls.toString());
    }

    @Test
    public void expiredInterstitialReportsTheErrorInsteadOfShowing() {
        b loader = new b(new ir.tapsell.plus.z.b() {
            @Override
            public void a(String zoneId) {
                calls.append("closed ");
            }

            @Override
            public void b(String zoneId) {
                calls.append("opened ");
            }

            @Override
            public void c(String zoneId) {
                calls.append("rewarded ");
            }

            @Override
            public void a(String zoneId, String error) {
                calls.append(zoneId).append(": ").append(error);
            }
        });
        // A one-element array lets the anonymous callback hand the ad out. If loading did not
        // finish within loader.a, loaded[0] would be null and the next line would throw.
        d_2[] loaded = new d_2[1];
        loader.a(activity, "interstitialZone", new e_2() {
            @Override
            public void a(d_2 loadedAd) {
                loaded[0] = loadedAd;
            }

            @Override
            public void a(String error) {
                calls.append("load error: ").append(error);
            }
        });
        // With j set, showing must go to the error handler with the zone id instead of calling any
        // of the opened, rewarded or closed handlers.
        loaded[0].b.j = true;
        loader.a(loaded[0]);
        // The text is built by the a(zoneId, error) override: the zone id, ": ", then the message.
        assertEquals("interstitialZone: The ad wasn't loaded yet.", calls.toString());
    }
}
