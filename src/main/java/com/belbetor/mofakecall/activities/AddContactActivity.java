package com.belbetor.mofakecall.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Picasso;
import com.belbetor.mofakecall.R;
import com.belbetor.mofakecall.activities.component.RuntimePermissionsActivity;

import app.ui.listeners.AddContactBackListener;
import app.ui.listeners.AddContactStoragePermissionListener;
import app.ui.listeners.DeleteContactListener;
import app.ui.listeners.SaveContactListener;
import app.voicecall.model.FakeContact;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Adds a contact, or edits and deletes the one passed as the "contact" extra.
 */
public class AddContactActivity extends RuntimePermissionsActivity {

    /**
     * null when adding a new contact.
     */
    public FakeContact contact;
    public TextInputEditText nameInput;
    public TextInputEditText numberInput;
    /**
     * Path of the photo file, null when the contact has none.
     */
    public String photoPath;
    public CircleImageView photoView;

    /**
     * The system asks only for the permissions not yet held; the answer comes back to
     * onRequestPermissionsResult under requestCode.
     */
    public static void checkAndRequestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact);

        nameInput = findViewById(R.id.nameInput);
        numberInput = findViewById(R.id.numberInput);
        photoView = findViewById(R.id.photoView);
        View deleteButton = findViewById(R.id.deleteButton);

        contact = (FakeContact) getIntent().getSerializableExtra("contact");
        if (contact != null) {
            nameInput.setText(contact.nameAndFamily);
            numberInput.setText(contact.phone);
            photoPath = contact.imageUrl;
            if (photoPath != null) {
                Picasso.get().load(new File(photoPath)).into(photoView);
            }
        } else {
            deleteButton.setVisibility(View.GONE);
        }

        findViewById(R.id.backButton).setOnClickListener(new AddContactBackListener(this));
        photoView.setOnClickListener(new AddContactStoragePermissionListener(this));
        findViewById(R.id.saveButton).setOnClickListener(new SaveContactListener(this));
        deleteButton.setOnClickListener(new DeleteContactListener(this));
    }

    /**
     * The picked image (request 937) is copied into the app's files, so the contact keeps a file
     * path that stays readable after the picker's grant ends.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 937 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File file = new File(getFilesDir(), "contact_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                return;
            }
            photoPath = file.getAbsolutePath();
            Picasso.get().load(file).into(photoView);
        }
    }
}
