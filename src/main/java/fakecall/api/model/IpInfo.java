/*
 * Gson model for an IP lookup reply: status, country name and country code.
 */
package fakecall.api.model;

import com.google.gson.annotations.SerializedName;

public class IpInfo {

    @SerializedName("status")
    public String status;

    @SerializedName("country")
    public String country;

    @SerializedName("countryCode")
    public String countryCode;

}
