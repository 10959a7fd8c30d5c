// Stand-in for the Google Mobile Ads SDK's own native ad object (no served package), under the name
// NativeAdLoadedListener casts to: a plain ad with a headline and no other assets.
package h.f.b.b.g.a;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class b5 extends UnifiedNativeAd {

    public static class Icon {
        public Drawable b_3;
    }

    private final String headline;
    /** The icon, null when the ad has none. */
    public Icon c;

    public b5(String headline) {
        this.headline = headline;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getBody() {
        return null;
    }

    @Override
    public String getCallToAction() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public MediaContent getMediaContent() {
        return null;
    }
}
