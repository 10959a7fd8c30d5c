// Stand-in for Meta Audience Network's init types (no served package).
package com.facebook.ads;

public class AudienceNetworkAds {

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static class InitResult {
    }
}
