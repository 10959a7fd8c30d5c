// Stand-in for an AppLovin ad (no served package).
package com.applovin.sdk;

public interface AppLovinAd {
}
