/*
 * Gson target for one word: the English form under "word_en" plus translations under the short
 * language keys fa, ru, hi and ar.
 */
package app.voicecall.model;

import com.google.gson.annotations.SerializedName;

public class WordTranslation {
    @SerializedName("word_en")
    public String wordEn;
    @SerializedName("fa")
    public String wordFa;
    @SerializedName("ru")
    public String wordRu;
    @SerializedName("hi")
    public String wordHi;
    @SerializedName("ar")
    public String wordAr;

}
