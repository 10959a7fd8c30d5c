/*
 * Shows a live camera preview next to one of the contact's screenshot images, and can capture the
 * whole screen into a bitmap shown in a preview dialog. onCreate reads the contact from the
 * intent, checks the camera and storage permissions, builds the camera object and wires every
 * button. The permissionsGranted flag gates the camera calls in onStart and onStop until
 * onPermissionsGranted sets it. Capture runs in two steps: the capture button asks the system for
 * screen-capture consent, and onActivityResult mirrors the display into an ImageReader. The first
 * frame becomes a cropped bitmap that the dialog's send button passes to ScreenshotSaveListener.
 */
package com.belbetor.mofakecall.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;
import com.belbetor.mofakecall.R;
import com.belbetor.mofakecall.activities.component.RuntimePermissionsActivity2;

import app.ui.listeners.ScreenshotCameraErrorListener;
import app.ui.listeners.ScreenshotFlipListener;
import app.ui.listeners.ScreenshotSaveListener;
import app.voicecall.model.FakeContact;

import d.a.c;
import d.a.e_2;
import d.a.q.f_2;
import d.a.q.h_2;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

import java.nio.ByteBuffer;
import java.util.Date;

public class ScreenshotActivity extends RuntimePermissionsActivity2 {

    public c fotoapparat;
    public CameraView cameraView;
    public MaterialCardView optionsCard;
    /**
     * Whether the options card is shown; it starts true in the constructor and each card-toggle
     * click inverts it after swapping the card's visibility and icon.
     */
    public boolean cardVisible;
    public FloatingActionButton captureFab;
    public AppCompatImageView cardToggleButton;
    public AppCompatImageView previewImage;
    public AppCompatImageView layoutToggleButton;
    public AppCompatImageView menuButton;
    public AppCompatImageView switchButton;
    public RelativeLayout overlayLayout;
    public Date startDate;
    public FocusView focusView;
    public FakeContact contact;
    public boolean permissionsGranted;
    /**
     * Starts true and is inverted once in onCreate when the lens check passes, so it also records
     * which lens was chosen there.
     */
    public boolean frontCamera = true;
    /**
     * Whether the overlay layout is shown; it starts false, matching the toggle-off state.
     */
    public boolean layoutVisible;
    public d.a.i.a cameraConfig;

    /**
     * The configuration is read from the builder's a_5 field only after every setter has run. The
     * result is kept in cameraConfig and passed along whenever onCreate switches lenses.
     */
    public ScreenshotActivity() {
        d.a.i.a.a_2 builder = new d.a.i.a.a_2();
        builder.d(d.a.q.a.g(1.3333334f, f_2.b, 0.0d));
        builder.b(new h_2(new kotlin.jvm.functions.Function1[]{d.a.q.a.q(), d.a.q.a.i(), d.a.q.a.x()}));
        builder.a(new h_2(new kotlin.jvm.functions.Function1[]{d.a.q.a.j(), d.a.q.a.h(), d.a.q.a.i0(), d.a.q.a.R()}));
        builder.e(d.a.q.a.F());
        builder.f(d.a.q.i_2.n);
        builder.c(new NoOpListener());
        cameraConfig = builder.a_5;
        cardVisible = true;
        layoutVisible = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screenshot);

        startDate = new Date();
        DateFormat.format("yyyy-MM-dd_hh:mm:ss", startDate);

        cameraView = findViewById(R.id.camera_view);
        captureFab = findViewById(R.id.capture_fab);
        focusView = findViewById(R.id.focusView);
        switchButton = findViewById(R.id.switch_lens_button);
        cardToggleButton = findViewById(R.id.card_toggle);
        layoutToggleButton = findViewById(R.id.layout_toggle);
        optionsCard = findViewById(R.id.options_card);
        overlayLayout = findViewById(R.id.overlay_layout);
        menuButton = findViewById(R.id.menu_button);
        previewImage = findViewById(R.id.preview_image);

        // Callers must put a FakeContact under the "contact" key, and its screenShots list must be
        // non-empty. Later code reads screenShots.get(0) without any checks.
        contact = (FakeContact) getIntent().getSerializableExtra("contact");
        // Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted for the flag to be true. If
        // either one is missing, the flag is false and the dialog below asks for both again.
        permissionsGranted = (checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

        e_2 builder = c.f(this);
        builder.e(cameraView);
        builder.c(focusView);
        builder.h(d.a.a.h_2.CenterCrop);
        builder.f(d.a.q.a.k());
        builder.d(new NoOpListener());

        d.a.m.f_2[] loggers = {new d.a.m.e_2(), h.f.d.t.AppHelper.cameraFileLogger(this)};
        builder.g(new d.a.m.b(d.a.q.a.f0(loggers)));
        builder.b(new ScreenshotCameraErrorListener(this));
        fotoapparat = builder.a();

        // Switch over to the second lens right away when the device has one.
        if(fotoapparat.b(d.a.q.a.z())) fotoapparat.e((frontCamera = !frontCamera) ? d.a.q.a.k() : d.a.q.a.z(), cameraConfig);

        // The same lens check decides the switch button; on a device where it fails, the button is
        // GONE and gets no click listener.
        boolean frontLens = fotoapparat.b(d.a.q.a.z());
        switchButton.setVisibility(frontLens ? View.VISIBLE : View.GONE);
        if (frontLens) switchButton.setOnClickListener(new ScreenshotFlipListener(this));

        // With permissions granted, the camera view is shown and the first screenshot is loaded
        // into the preview. Otherwise a non-cancelable dialog offers to grant them, and its cancel
        // button closes the activity.
        if (permissionsGranted) {
            cameraView.setVisibility(View.VISIBLE);
            Picasso.get().load(contact.screenShots.get(0)).into(previewImage, null);
        }
        else {
            h.f.d.t.AppHelper.buildDialog(this, getString(R.string.title_permission_info), getString(R.string.message_permission_info), false, getString(R.string.grant), (dialogInterface, i) -> {
                        // The request code 19874 must match the check in onPermissionsGranted; a
                        // different value would leave the camera hidden after a grant.
                        ScreenshotActivity.this.requestPermissionsIfNeeded(new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 19874);
                        dialogInterface.dismiss();
            }, getString(R.string.cancel), (dialogInterface, i) -> {
                dialogInterface.dismiss();
                ScreenshotActivity.this.finish();
            }).show();
        }

        captureFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon switches to ic_record while capture is pending. onActivityResult sets
                // it back to ic_play_arrow once the frame has been converted.
                captureFab.setImageResource(R.drawable.ic_record);
                MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
                // The consent screen's answer arrives in onActivityResult, which acts on
                // resultCode alone and does not compare this request code.
                startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), 827);
            }
        });

        cardToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the card shows the collapse icon and showing it shows the expand icon;
                // the flag is inverted only after the view has changed.
                if(cardVisible) {
                    optionsCard.setVisibility(View.GONE);
                    cardToggleButton.setImageResource(R.drawable.ic_collapse);
                }
                else {
                    optionsCard.setVisibility(View.VISIBLE);
                    cardToggleButton.setImageResource(R.drawable.ic_expand);
                }
                cardVisible = !cardVisible;
            }
        });

        layoutToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(layoutVisible) {
                    overlayLayout.setVisibility(View.GONE);
                    layoutToggleButton.setImageResource(R.drawable.ic_toggle_off);
                }
                else {
                    overlayLayout.setVisibility(View.VISIBLE);
                    layoutToggleButton.setImageResource(R.drawable.ic_toggle_on);
                }
                layoutVisible = !layoutVisible;
            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(ScreenshotActivity.this, view);
                // Item ids are 0-based list indices and labels are 1-based. For example, three
                // screenshots give "Screenshot 1" to "Screenshot 3" with ids 0 to 2, and the click
                // handler uses the id directly as the list index.
                for (int i = 0; i < contact.screenShots.size(); i++) popup.getMenu().add(1, i, i, "Screenshot " + (i + 1));
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        Picasso.get().load(contact.screenShots.get(item.getItemId())).into(previewImage, null);
                        return true;
                    }
                });

                popup.show();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without the permissions the camera is neither started here nor stopped in onStop.
        // onPermissionsGranted makes the first call once access arrives.
        if (permissionsGranted) fotoapparat.c();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (permissionsGranted) fotoapparat.d();
    }

    @Override
    public void onPermissionsDenied(int requestCode) {
        Toast.makeText(getApplicationContext(), getString(R.string.title_action_cancelled), Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        // Only the request code issued from the onCreate dialog is handled; any other code is
        // ignored.
        if(requestCode == 19874) {
            permissionsGranted = true;
            Picasso.get().load(contact.screenShots.get(0)).into(previewImage, null);
            fotoapparat.c();
            cameraView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty listener given to both the configuration builder and the camera builder, so their
     * callbacks do nothing.
     */
    public class NoOpListener
            implements d.a.n.b {
        @Override
        public void a(d.a.n.a event) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an approved consent proceeds; a cancelled one leaves the capture icon and the
        // activity unchanged.
        if(resultCode == Activity.RESULT_OK) {
            MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            MediaProjection mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data);
            WindowManager mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display mDisplay = mWindowManager.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            mDisplay.getMetrics(metrics);

            Point size = new Point();
            // The reader and virtual display use the display's real size, while the bitmap math
            // below uses metrics.widthPixels and heightPixels from getMetrics.
            mDisplay.getRealSize(size);
            int width = size.x, height = size.y, density = metrics.densityDpi;

            // Frames arrive as RGBA_8888, 4 bytes per pixel, and at most 2 images can be held at
            // once.
            ImageReader imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888,2);

            final Handler handler = new Handler();

            // The virtual display renders into the reader's surface, and its callbacks run on the
            // handler created just above on the activity's thread.
            mediaProjection.createVirtualDisplay(
                    "screen-mirror",
                    width,
                    height,
                    density,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC | DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY,
                    imageReader.getSurface(),
                    null,
                    handler
            );

            imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    // The listener is cleared first so that only the first available frame is
                    // turned into a screenshot.
                    reader.setOnImageAvailableListener(null, handler);
                    Image image = reader.acquireLatestImage();
                    final Image.Plane[] planes = image.getPlanes();
                    final ByteBuffer buffer = planes[0].getBuffer();

                    int pixelStride = planes[0].getPixelStride();
                    int rowStride = planes[0].getRowStride();
                    // Rows in the buffer can be wider than the visible pixels. For example, width
                    // 1080, pixelStride 4 and rowStride 4352 give rowPadding 4352 - 4320 = 32
                    // bytes.
                    int rowPadding = rowStride - pixelStride * metrics.widthPixels;

                    // The bitmap is widened to the row stride so copyPixelsFromBuffer matches the
                    // buffer layout. In the example, 32 / 4 = 8 extra pixels give a width of 1088.
                    int bitmapWidth = metrics.widthPixels + (int)((float)rowPadding / pixelStride);
                    Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, metrics.heightPixels, Bitmap.Config.ARGB_8888);
                    bitmap.copyPixelsFromBuffer(buffer);

                    // The pixels are already copied into the bitmap, so the image and reader can
                    // be released here.
                    image.close();
                    reader.close();

                    // Cropping to metrics.widthPixels drops the padding columns, and the wide
                    // bitmap is then recycled.
                    Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, 0, 0, metrics.widthPixels, bitmap.getHeight());
                    bitmap.recycle();
                    captureFab.setImageResource(R.drawable.ic_play_arrow);
                    // Stopping the projection ends the mirroring, so each consent yields a single
                    // screenshot.
                    mediaProjection.stop();

                    ScreenshotActivity context = ScreenshotActivity.this;
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                    builder.setCancelable(true);
                    AppCompatImageView sendButton;

                    // The preview layout is inflated with no parent and set as the dialog content.
                    // Its send button and preview image are looked up in that view.
                    View previewView = LayoutInflater.from(context).inflate(R.layout.dialog_screenshot_preview, null);
                    builder.setView(previewView);

                    sendButton = previewView.findViewById(R.id.image_send_button);

                    Dialog alertDialog = builder.create();

                    // The cropped bitmap goes to the send button's listener and is also shown in
                    // the dialog.
                    sendButton.setOnClickListener(new ScreenshotSaveListener(context, croppedBitmap));
                    AppCompatImageView imagePreview = previewView.findViewById(R.id.preview_image);
                    imagePreview.setImageBitmap(croppedBitmap);

                    alertDialog.show();
                }
            }, handler);
        }
    }
}
