/*
 * A click listener that runs the contact screen's own back-press handling.
 */
package app.ui.listeners;

import android.view.View;

import com.belbetor.mofakecall.activities.AddContactActivity;

public class AddContactBackListener implements View.OnClickListener {

    public final AddContactActivity activity;

    public AddContactBackListener(AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

}
