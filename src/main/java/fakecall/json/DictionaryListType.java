/*
 * Gson type token capturing ArrayList<WordTranslation> so generic lists deserialize correctly.
 */
package fakecall.json;

import app.voicecall.model.WordTranslation;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class DictionaryListType extends TypeToken<ArrayList<WordTranslation>> {
}
