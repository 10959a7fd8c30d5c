package com.belbetor.mofakecall.fragments.voiceCall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.belbetor.mofakecall.R;

import app.fakecall.contacts.ContactAdapter;
import app.voicecall.analytics.AnalyticsLogger;
import app.voicecall.listeners.AddContactClickListener;
import app.voicecall.listeners.CallContactClickListener;
import app.voicecall.listeners.ContactSearchWatcher;
import app.voicecall.listeners.ContactsObserver;
import app.voicecall.listeners.ContactsViewModel;
import app.voicecall.model.FakeContact;

/**
 * The user's own contacts, newest first, with a search field and an add button.
 */
public class VoiceCallFragment extends Fragment {

    public ContactsViewModel viewModel;
    public TextInputEditText searchEditText;
    /**
     * Built by ContactsObserver on the first delivery to each new view.
     */
    public ContactAdapter contactAdapter;
    public RecyclerView contactsRecyclerView;
    public MaterialTextView emptyView;

    public static void showCallDialog(VoiceCallFragment voiceCallFragment, FakeContact contact) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(voiceCallFragment.requireActivity());
        builder.setCancelable(true);

        View dialogView = LayoutInflater.from(voiceCallFragment.requireActivity()).inflate(R.layout.dialog_call_contact, null);
        MaterialTextView nameText = dialogView.findViewById(R.id.dialogName);
        MaterialTextView phoneText = dialogView.findViewById(R.id.dialogPhone);
        nameText.setText(contact.nameAndFamily);
        phoneText.setText(contact.phone);
        builder.setView(dialogView);

        AlertDialog alertDialog = builder.create();
        dialogView.findViewById(R.id.dialogCallButton).setOnClickListener(new CallContactClickListener(voiceCallFragment, alertDialog, contact));
        alertDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_voice_call, container, false);

        searchEditText = root.findViewById(R.id.searchEditText);
        contactsRecyclerView = root.findViewById(R.id.contactsRecyclerView);
        emptyView = root.findViewById(R.id.emptyView);

        contactsRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        contactAdapter = null;

        AnalyticsLogger.logScreenView("VoiceCallFragment");

        viewModel = new ViewModelProvider(this).get(ContactsViewModel.class);
        viewModel.contacts.observe(getViewLifecycleOwner(), new ContactsObserver(this));

        root.findViewById(R.id.addButton).setOnClickListener(new AddContactClickListener(this));

        return root;
    }

    /**
     * The watcher is added once the view state is restored, so that the search text restored after
     * a recreate reaches it only through onResume, when the list is there.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        searchEditText.addTextChangedListener(new ContactSearchWatcher(this));
    }

    /**
     * Reloads the contacts, which may have changed on the add/edit screen. The observer only
     * replaces the adapter's source list, so the current search is run again to show it.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.loadContacts();
        if (contactAdapter != null) {
            contactAdapter.search(searchEditText.getText().toString());
        }
    }
}
