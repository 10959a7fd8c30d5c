/*
 * Gson-mapped country entry. selected has no @SerializedName, so it stays false unless the JSON
 * has a "selected" key.
 */
package app.voicecall.model;

import com.google.gson.annotations.SerializedName;

public class CountryInfo  {

    @SerializedName("flag_symbol")
    public String flagSymbol;
    @SerializedName("country")
    public String country;
    @SerializedName("country_code")
    public String countryCode;
    public boolean selected =false;
}
