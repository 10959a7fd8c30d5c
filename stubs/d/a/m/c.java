// Stand-in for the camera library (a device; no served package): the logger appending lines to a file.
package d.a.m;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class c implements f_2 {
    public final File a;

    public c(File file) {
        a = file;
    }

    @Override
    public void a(String message) {
        try (FileWriter writer = new FileWriter(a, true)) {
            writer.write(message + "\n");
        } catch (IOException e) {
            android.util.Log.w("Camera", "Cannot write " + a, e);
        }
    }
}
