/*
 * Click listener for AppLovin ads that discards each click event; one stateless INSTANCE serves
 * everyone because the constructor is private.
 */
package ads.mediation.sdk.listeners.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

public final class SilentAppLovinClickListener implements AppLovinAdClickListener {
    public static final SilentAppLovinClickListener INSTANCE = new SilentAppLovinClickListener();

    private SilentAppLovinClickListener() {
    }

    @Override
    public void adClicked(AppLovinAd appLovinAd) {
    }
}
