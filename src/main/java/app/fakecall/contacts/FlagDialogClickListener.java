/*
 * Opens a feedback dialog built from dialog_feedback with Cancel and Send buttons, using the
 * context of the header holder's ContactAdapter. The text field is handed to
 * FeedbackEmailListener, which runs on Send, while DismissDialogListener handles Cancel.
 */
package app.fakecall.contacts;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.belbetor.mofakecall.R;

public class FlagDialogClickListener implements View.OnClickListener {
    public final ContactAdapter.HeaderViewHolder holder;

    public FlagDialogClickListener(ContactAdapter.HeaderViewHolder headerViewHolder) {
        this.holder = headerViewHolder;
    }

    @Override
    public void onClick(View v) {
        ContactAdapter adapter = holder.adapter;
        // A null parent is passed because the dialog, not a view group, hosts this layout.
        View dialogView = LayoutInflater.from(adapter.context).inflate(R.layout.dialog_feedback, null);
        final TextInputLayout feedBackLayout = dialogView.findViewById(R.id.edittext_field);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(adapter.context);
        // Back press or a touch outside also closes it.
        builder.setCancelable(true);
        builder.setTitle(adapter.context.getString(R.string.feedback));
        builder.setView(dialogView);
        builder.setNegativeButton(adapter.context.getString(R.string.cancel), new DismissDialogListener(adapter));
        builder.setPositiveButton(adapter.context.getString(R.string.send), new FeedbackEmailListener(adapter, feedBackLayout));
        builder.show();
    }
}
