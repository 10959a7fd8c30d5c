/*
 * Filters the fragment's contact list as the search field changes, and swaps the list for an empty
 * view when nothing matches. Only afterTextChanged does any work; the other two callbacks are
 * empty.
 */
package app.voicecall.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.voicecall.analytics.AnalyticsLogger;
import com.belbetor.mofakecall.fragments.voiceCall.VoiceCallFragment;

public class ContactSearchWatcher implements TextWatcher {
    public final VoiceCallFragment fragment;

    public ContactSearchWatcher(VoiceCallFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void afterTextChanged(Editable s) {
        // Reads the text from the fragment's search field instead of the Editable passed in. Since
        // logSearch ignores terms under four characters, typing "john" logs only at the fourth
        // letter, then once more for each later change.
        AnalyticsLogger.logSearch(fragment.searchEditText.getText().toString(),"voice_call");

        fragment.contactAdapter.search(fragment.searchEditText.getText().toString());
        // After filtering, a zero count hides the list and shows emptyView; any other count does
        // the reverse.
        if (fragment.contactAdapter.getItemCount() == 0) {
            fragment.contactsRecyclerView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.contactsRecyclerView.setVisibility(View.VISIBLE);
            fragment.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
