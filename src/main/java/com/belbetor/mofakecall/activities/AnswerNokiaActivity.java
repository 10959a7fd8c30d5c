/*
 * Shows the screen of an answered voice call: it reads the FakeContact passed under the "contact"
 * extra, puts its name into answerName and hands the close button to AnswerNokiaCloseListener.
 */
package com.belbetor.mofakecall.activities;

import android.os.Bundle;

import com.google.android.material.textview.MaterialTextView;
import com.belbetor.mofakecall.R;
import com.belbetor.mofakecall.activities.component.BaseActivity;

import app.ui.listeners.AnswerNokiaCloseListener;
import app.voicecall.model.FakeContact;

/**
 * The answered voice call with the "contact" extra; its button ends it.
 */
public class AnswerNokiaActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_nokia);

        // The intent must carry a FakeContact under "contact", as its name is read with no null
        // check.
        FakeContact contact = (FakeContact) getIntent().getSerializableExtra("contact");
        MaterialTextView nameText = findViewById(R.id.answerName);
        nameText.setText(contact.nameAndFamily);

        findViewById(R.id.closeButton).setOnClickListener(new AnswerNokiaCloseListener(this));
    }
}
