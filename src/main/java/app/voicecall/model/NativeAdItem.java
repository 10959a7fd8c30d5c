package app.voicecall.model;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * : میباشد NativeAdItem کلاس
 * این کلاس مشخص کننده ی آیتم تبلیغ میباشد و زمانی که در لیست مخاطبین،
 * مورد استفاده قرار میگیرد تا یک تبلیغ خاص را در لیست مخاطبین تزریق کند
 */

public class NativeAdItem extends BaseModel {

    /**
     * Fixed at construction. Changing the source flag later does not affect items already built.
     */
    public boolean enabled;
    /**
     * Stays null and unloaded until something fills this slot.
     */
    public UnifiedNativeAdView nativeAd = null;
    public boolean adLoaded = false;


    public NativeAdItem(boolean enabled) {
        super(923);
        this.enabled = enabled;
    }
}
