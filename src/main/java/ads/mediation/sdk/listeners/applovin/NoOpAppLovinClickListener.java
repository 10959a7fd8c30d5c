/*
 * AppLovin click listener whose adClicked does nothing; use the shared INSTANCE, since the private
 * constructor blocks creating others.
 */
package ads.mediation.sdk.listeners.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

public final class NoOpAppLovinClickListener implements AppLovinAdClickListener {
    public static final NoOpAppLovinClickListener INSTANCE = new NoOpAppLovinClickListener();

    private NoOpAppLovinClickListener() {
    }

    @Override
    public void adClicked(AppLovinAd appLovinAd) {
    }
}
