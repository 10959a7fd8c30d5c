// Stand-in for AppLovin's ad click listener (no served package).
package com.applovin.sdk;

public interface AppLovinAdClickListener {

    void adClicked(AppLovinAd ad);
}
