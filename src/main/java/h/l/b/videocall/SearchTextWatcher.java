/*
 * Re-runs the fragment's search after every edit of the search field; the other two TextWatcher
 * hooks stay empty.
 */
package h.l.b.videocall;

import android.text.Editable;
import android.text.TextWatcher;

import com.belbetor.mofakecall.fragments.videoCall.VideoCallFragment;

/**
 * Searches the celebrity list after each edit of the search field.
 */
public class SearchTextWatcher implements TextWatcher {
    public final VideoCallFragment fragment;

    public SearchTextWatcher(VideoCallFragment videoCallFragment) {
        this.fragment = videoCallFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // By this point the Editable already holds the new text, so the search sees the final
        // contents, once per edit.
        VideoCallFragment.search(this.fragment);
    }
}
