/*
 * Gson model for the celebrities payload: fake contacts, word translations, tag keys, country
 * entries and a settings object, each filled from the JSON key in its annotation; absent keys stay
 * null.
 */
package fakecall.api.model;

import app.voicecall.model.CountryInfo;
import app.voicecall.model.FakeContact;
import app.voicecall.model.RemoteConfig;
import app.voicecall.model.WordTranslation;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CelebritiesResponse {

    @SerializedName("celebrities")
    public ArrayList<FakeContact> celebrities;

    @SerializedName("dictionary")
    public ArrayList<WordTranslation> dictionary;

    @SerializedName("tag_keys")
    public ArrayList<String> tagKeys;

    @SerializedName("flags")
    public ArrayList<CountryInfo> flags;

    @SerializedName("settings")
    public RemoteConfig settings;

}
