/*
 * Shared do-nothing callback for Audience Network initialization; its single instance lets callers
 * start initialization without handling the result.
 */
package ads.facebook;

import com.facebook.ads.AudienceNetworkAds;

public final class NoOpAudienceNetworkInitListener implements AudienceNetworkAds.InitListener {
    public static final NoOpAudienceNetworkInitListener INSTANCE = new NoOpAudienceNetworkInitListener();

    private NoOpAudienceNetworkInitListener() {
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
    }
}
