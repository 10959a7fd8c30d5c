package app.fakecall.contacts;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;

import h.f.d.t.AppHelper;
import h.l.a.b;

import com.belbetor.mofakecall.R;

/**
 * Sends the name typed into the dialog as a feedback email through whichever app handles mailto
 * links.
 */
public class FeedbackEmailListener implements DialogInterface.OnClickListener{
    public final ContactAdapter adapter;
    public final TextInputLayout inputLayout;
    public FeedbackEmailListener(ContactAdapter contactAdapter, TextInputLayout inputLayout){
        this.adapter=contactAdapter;
        this.inputLayout=inputLayout;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        String text = inputLayout.getEditText().getText().toString();
        // An empty field only shows a toast, and no email is composed.
        if (text==null||text.equalsIgnoreCase("")) {
            Toast.makeText(adapter.context, adapter.context.getString(R.string.requestNameFieldErrorText), Toast.LENGTH_LONG).show();
        } else {
            // The body holds country, language, a fixed version string and the requested name,
            // framed by separator lines.
            String message = "===========================\n";
            message += "Country  : " + AppHelper.countryCode() + "\n";
            message += "Language : " + AppHelper.appLanguage() + "\n";
            message += "Version  : 2.2.2\n";
            message += "===========================\n";
            message += "Celebrity Name : " + text + "\n";
            message += "===========================\n";

            Context context = adapter.context;
            b emailBuilder = new b(context);
            b.d("feedback@mail.example");
            // If the recipient fails Patterns.EMAIL_ADDRESS, an IllegalArgumentException is thrown
            // before anything is launched.
            if (!Patterns.EMAIL_ADDRESS.matcher("feedback@mail.example").matches()) {
                throw new IllegalArgumentException("Argument is not a valid email address (according to Patterns.EMAIL_ADDRESS)");
            }
            emailBuilder.b.add("feedback@mail.example");
            String subject = adapter.context.getString(R.string.requestFeedbackSubject);
            b.d(subject);
            // The subject must be one line. A CR or LF throws, because it would break the mailto
            // query.
            if (subject.indexOf('\r') != -1 || subject.indexOf('\n') != -1) {
                throw new IllegalArgumentException("Argument must not contain line breaks");
            }
            emailBuilder.e = subject;
            b.d(message);
            // Line endings are normalised to CRLF: "a\rb\nc" becomes "a\r\nb\r\nc".
            emailBuilder.f = message.replaceAll("\r\n", "\n").replace('\r', '\n').replaceAll("\n", "\r\n");
            StringBuilder builder = new StringBuilder(1024);
            builder.append("mailto:");
            emailBuilder.c(builder, emailBuilder.b);
            // Each step returns a boolean that is passed into the next step.
            boolean hasCc = emailBuilder.b(builder, "cc", emailBuilder.c, false);
            boolean hasBcc = emailBuilder.b(builder, "bcc", emailBuilder.d, hasCc);
            boolean hasSubject = emailBuilder.a(builder, "subject", emailBuilder.e, hasBcc);
            emailBuilder.a(builder, "body", emailBuilder.f, hasSubject);
            Uri uri = Uri.parse(builder.toString());
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            try {
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (!(emailBuilder.a instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                emailBuilder.a.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no app can handle the mailto intent
                Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
