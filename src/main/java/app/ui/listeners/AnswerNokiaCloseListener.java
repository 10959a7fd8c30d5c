/*
 * A click listener that closes the call answer screen by finishing its activity.
 */
package app.ui.listeners;

import android.view.View;

import com.belbetor.mofakecall.activities.AnswerNokiaActivity;

public class AnswerNokiaCloseListener implements View.OnClickListener {

    public final AnswerNokiaActivity activity;

    public AnswerNokiaCloseListener(AnswerNokiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
