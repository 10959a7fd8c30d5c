// Stand-in for the Google Mobile Ads ad listener (no served package).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
