// Stand-in for the Google Mobile Ads media content (no served package).
package com.google.android.gms.ads;

public interface MediaContent {

    float getAspectRatio();

    VideoController getVideoController();
}
