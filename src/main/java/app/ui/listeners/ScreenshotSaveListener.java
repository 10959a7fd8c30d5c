/*
 * Writes the captured bitmap as a JPEG into a Screenshots folder on external storage, named from
 * the screen's start date, then passes the contact name and file to AppHelper.announceScreenshot.
 * Any failure is shown as a toast.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.belbetor.mofakecall.activities.ScreenshotActivity;

import java.io.File;
import java.io.FileOutputStream;

public class ScreenshotSaveListener implements View.OnClickListener {

    public final ScreenshotActivity activity;
    public final Bitmap bitmap;

    public ScreenshotSaveListener(ScreenshotActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(View view) {
        final String name = activity.contact.nameAndFamily;
        // The name depends only on startDate, so saving twice on one screen writes to the same
        // file.
        final String uniqueFileName = activity.startDate + ".jpg";

        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/aaaaaaaaa/Screenshots";
        File directory = new File(root);
        if (!directory.exists()) {
            // mkdirs creates any missing parent folders, and its result is not checked.
            directory.mkdirs();
        }

        File file = new File(root, uniqueFileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality setting of 85 trades some image detail for a smaller file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            out.flush();
            out.close();

            h.f.d.t.AppHelper.announceScreenshot(activity, name, file);
        } catch (Exception ex) {
            // Exceptions from opening or writing the file end up here, and in that case
            // announceScreenshot is skipped.
            Toast.makeText(activity, ex.toString(), Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }
    }

}
