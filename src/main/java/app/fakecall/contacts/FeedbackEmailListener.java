/*
 * Dialog button handler that turns a celebrity name typed into a text field into a feedback email.
 * An empty field only shows an error toast. Otherwise it builds a body with country code, app
 * language, a version line and the name, makes an email intent with a set recipient and subject,
 * and starts it.
 */
package app.fakecall.contacts;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;

import de.cketti.mailto.EmailIntentBuilder;

import h.f.d.t.AppHelper;

import com.belbetor.mofakecall.R;

public class FeedbackEmailListener implements DialogInterface.OnClickListener{
    /**
     * The adapter is used only for its context.
     */
    public final ContactAdapter adapter;
    public final TextInputLayout inputLayout;
    public FeedbackEmailListener(ContactAdapter contactAdapter, TextInputLayout inputLayout){
        this.adapter=contactAdapter;
        this.inputLayout=inputLayout;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        String text = inputLayout.getEditText().getText().toString();
        // toString never returns null, so the empty-string test is the one that matters; text made
        // only of spaces passes.
        if (text==null||text.equalsIgnoreCase("")) {
            Toast.makeText(adapter.context, adapter.context.getString(R.string.requestNameFieldErrorText), Toast.LENGTH_LONG).show();
        } else {
            String message = "===========================\n";
            message += "Country  : " + AppHelper.countryCode() + "\n";
            message += "Language : " + AppHelper.appLanguage() + "\n";
            message += "Version  : 2.2.2\n";
            message += "===========================\n";
            message += "Celebrity Name : " + text + "\n";
            message += "===========================\n";

            Context context = adapter.context;
            Intent intent = EmailIntentBuilder.from(context)
                    .to("feedback@mail.example")
                    .subject(adapter.context.getString(R.string.requestFeedbackSubject))
                    .body(message)
                    .build();
            try {
                // Starting an activity from a context that is not an Activity, such as the
                // application context, needs FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no app can handle the mailto intent
                Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
