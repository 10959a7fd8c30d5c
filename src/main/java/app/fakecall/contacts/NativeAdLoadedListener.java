/*
 * Turns a loaded native ad into an inflated UnifiedNativeAdView. It fills the headline, body,
 * call-to-action, icon, rating and media views, and hides any of these the ad lacks. The view goes
 * into the container of the holder that made the request and is stored in the NativeAdItem, where
 * AdViewHolder.loadNativeAd reattaches it on later binds. Video callbacks are set only for ads
 * that have video content.
 */
package app.fakecall.contacts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.belbetor.mofakecall.application.G;

import app.voicecall.model.NativeAdItem;

import h.f.b.b.g.a.b5;

import com.belbetor.mofakecall.R;

public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener{
    public final ContactAdapter.AdViewHolder adHolder;
    public final NativeAdItem adItem;
    /**
     * Both are fixed when the request is made; if the holder is bound to another row before the ad
     * arrives, the view still goes into this holder's container.
     */
    public NativeAdLoadedListener(ContactAdapter.AdViewHolder holder,NativeAdItem item){
        this.adHolder=holder;
        this.adItem=item;
    }
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Inflated with no parent so the view can be added to the container below and later moved
        // to another one.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(adHolder.getAdapter().context).inflate(R.layout._layout_ad_unified, null);
        // Asset views are registered before setNativeAd so the SDK can link each asset to the view
        // showing it.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // A missing body or call-to-action becomes INVISIBLE and keeps its space, while a missing
        // icon, rating or media below becomes GONE.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // the icon is read from the SDK's own ad implementation
        b5 adImpl = (b5) nativeAd;
        if (adImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(adImpl.c.b_3);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getMediaContent() == null) {
            adView.getMediaView().setVisibility(View.GONE);
        } else {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            // Media width is 90% of screen width, with height from the aspect ratio. For example,
            // a 1080-wide screen at 16:9 gives 972 by 546. An unknown ratio (0) keeps the layout's
            // height.
            int width = (int) (G.getScreenWidth() * 0.9F);
            int height = (int) (width / nativeAd.getMediaContent().getAspectRatio());
            adView.getMediaView().getLayoutParams().width = width;
            if (nativeAd.getMediaContent().getAspectRatio() > 0) adView.getMediaView().getLayoutParams().height = height;
        }
        // Called only after every asset view is filled.
        adView.setNativeAd(nativeAd);
        if (nativeAd.getMediaContent() != null) {
            VideoController videoController = nativeAd.getMediaContent().getVideoController();
            // Without video content no lifecycle callbacks are set.
            if (videoController.hasVideoContent()) {
                videoController.setVideoLifecycleCallbacks(new VideoEndListener(adHolder));
            }
        }
        // Adding the view here and storing it in adItem lets later binds move this same view
        // instead of loading again.
        adHolder.adContainer.addView(adView);
        adItem.nativeAd = adView;
    }
}
