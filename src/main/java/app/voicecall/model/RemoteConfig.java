/*
 * Gson target for remote configuration, mapping snake_case keys to fields. A key missing from the
 * JSON leaves its field at Java's default of 0 or false.
 */
package app.voicecall.model;

import com.google.gson.annotations.SerializedName;

public class RemoteConfig {

    @SerializedName("review_promote")
    public int reviewPromote;

    @SerializedName("ads_serve_for_iran")
    public boolean adsForIran;

    @SerializedName("ads_serve_for_all")
    public boolean adsForAll;

    @SerializedName("hard_update")
    public int hardUpdate;

    @SerializedName("duration_of_new")
    public int durationOfNew;

    @SerializedName("coupon_quota")
    public int couponQuota;
    @SerializedName("is_sensitive_show")
    public boolean sensitiveShow;
    @SerializedName("is_download_from_firebase_storage")
    public boolean downloadFromFirebase;

    @SerializedName("soft_update")
    public int softUpdate;
}
