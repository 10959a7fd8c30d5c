package app.fakecall.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ContextThemeWrapper;

import com.belbetor.mofakecall.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackEmailListenerTest {

    private Application app;

    private FeedbackEmailListener listenerWithName(String name) {
        app = RuntimeEnvironment.getApplication();
        Hawk.init(app).build();
        Hawk.put("key_country_code", "DE");
        TextInputLayout layout = new TextInputLayout(new ContextThemeWrapper(app, R.style.AppTheme));
        TextInputEditText field = new TextInputEditText(layout.getContext());
        layout.addView(field);
        field.setText(name);
        return new FeedbackEmailListener(new ContactAdapter(app, new ArrayList<>()), layout);
    }

    @Test
    public void emptyNameOnlyWarns() {
        listenerWithName("").onClick(null, 0);

        assertEquals(app.getString(R.string.requestNameFieldErrorText), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void nameComposesMailtoMessage() {
        listenerWithName("Ada Lovelace").onClick(null, 0);

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        Uri uri = intent.getData();
        assertEquals("mailto", uri.getScheme());
        String[] parts = uri.getEncodedSchemeSpecificPart().split("\\?", 2);
        assertEquals("feedback@mail.example", Uri.decode(parts[0]));
        String[] query = parts[1].split("&");
        assertEquals(2, query.length);
        assertEquals("subject=" + app.getString(R.string.requestFeedbackSubject), Uri.decode(query[0]));
        String line = "===========================\r\n";
        assertEquals("body=" + line + "Country  : DE\r\nLanguage : en\r\nVersion  : 2.2.2\r\n" + line
                + "Celebrity Name : Ada Lovelace\r\n" + line, Uri.decode(query[1]));
    }
}
