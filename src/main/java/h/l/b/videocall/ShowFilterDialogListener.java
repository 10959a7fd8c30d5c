/*
 * Opens the category filter dialog from the filter icon. It first checks whether any tag flag is
 * set, which decides if a Clear button is offered, then lists fragment.categories with chips in a
 * RecyclerView. Filter hands off to CategoriesConfirmListener and Clear to
 * CategoriesClearListener; both read the same categories list the chips edit.
 */
package h.l.b.videocall;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fakecall.contacts.ChipCategoryAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.belbetor.mofakecall.R;
import com.belbetor.mofakecall.fragments.videoCall.VideoCallFragment;

public class ShowFilterDialogListener implements View.OnClickListener {
    public final VideoCallFragment fragment;

    public ShowFilterDialogListener(VideoCallFragment videoCallFragment) {
        fragment = videoCallFragment;
    }

    @Override
    public void onClick(View view) {
        // Set when any flag in any category is true; e.g. all flags false means no Clear button.
        boolean hasSelection = false;
        for (int i = 0; i < fragment.categories.size(); i++) {
            for (int j = 0; j < fragment.categories.get(i).flags.size(); j++) {
                if (fragment.categories.get(i).flags.get(j)) {
                    hasSelection = true;
                    break;
                }
            }
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireActivity());
        builder.setCancelable(true);
        // Inflated with a null parent because the dialog hosts it.
        View dialogView = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.categories, null);
        builder.setView(dialogView);
        builder.setPositiveButton(fragment.getString(R.string.filter), new CategoriesConfirmListener(fragment));
        if (hasSelection) {
            builder.setNegativeButton(fragment.getString(R.string.clear), new CategoriesClearListener(fragment));
        }
        // Creating the dialog before wiring the list works because the RecyclerView lives in
        // dialogView, which is already set on the builder.
        AlertDialog dialog = builder.create();
        RecyclerView recyclerView = dialogView.findViewById(R.id.reyclerview_hidden_groups);
        // The adapter edits categories directly, so chip toggles stay in place even if the dialog
        // closes without Filter.
        RecyclerView.Adapter adapter = new ChipCategoryAdapter(fragment.requireActivity(), fragment.categories);
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireActivity()));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        dialog.show();
        // The buttons are looked up only after show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
    }
}
