/*
 * Logs why a native ad request failed, under the tag "thisIsFakeCall"; the holder given to the
 * constructor is not kept.
 */
package app.fakecall.contacts;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdLoadErrorListener extends AdListener{
    public AdLoadErrorListener(ContactAdapter.AdViewHolder adViewHolder) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Nothing else changes, so the item keeps adLoaded true with no ad, and its row stays
        // hidden on later binds.
        super.onAdFailedToLoad(adError);
        Log.e("thisIsFakeCall", "Failed to load native ad: " + adError.getMessage());
    }
}
