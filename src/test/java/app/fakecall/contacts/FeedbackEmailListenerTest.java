/*
 * Builds a FeedbackEmailListener around a themed text field and an empty ContactAdapter, clicks it
 * with a blank name, and checks both the warning toast and that no activity was started.
 */
package app.fakecall.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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

/** A request with an empty name only warns (a named one runs through the list header in CelebrityListTest). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackEmailListenerTest {

    private Application app;

    /**
     * Hawk is initialised on the Robolectric application first, so any Hawk call made during the
     * click finds its storage ready.
     */
    private FeedbackEmailListener listenerWithName(String name) {
        app = RuntimeEnvironment.getApplication();
        Hawk.init(app).build();
        // TextInputLayout needs an app theme, which the wrapper supplies; the field is added to
        // the layout so that the listener, given only the layout, can reach it.
        TextInputLayout layout = new TextInputLayout(new ContextThemeWrapper(app, R.style.AppTheme));
        TextInputEditText field = new TextInputEditText(layout.getContext());
        layout.addView(field);
        field.setText(name);
        return new FeedbackEmailListener(new ContactAdapter(app, new ArrayList<>()), layout);
    }

    @Test
    public void emptyNameOnlyWarns() {
        // The click passes a null dialog and 0, so the outcome depends only on the field's text.
        listenerWithName("").onClick(null, 0);

        assertEquals(app.getString(R.string.requestNameFieldErrorText), ShadowToast.getTextOfLatestToast());
        // A null result means nothing was launched.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
