// Stand-in for the camera library (a device; no served package): a camera session on android.hardware.Camera.
// Start opens the camera the lens selector picks, applies the configuration and shows the preview; stop releases it.
package d.a;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;

import java.util.ArrayList;
import java.util.List;

import io.fotoapparat.exception.camera.CameraException;
import io.fotoapparat.view.CameraView;
import kotlin.jvm.functions.Function1;

/**
 * Opens an android.hardware.Camera on the calling thread: c asks the lens selector d to pick from
 * the camera facings, which are listed by camera id. It opens the first camera with the chosen
 * facing and, when h is set, applies each of h's selectors that picks a supported value. It starts
 * the preview once the view's texture exists. A runtime failure in c or the preview releases the
 * camera and reports to g; d stops and releases the camera, and e restarts a running camera with
 * the new settings.
 */
public class c implements TextureView.SurfaceTextureListener {
    public CameraView a;
    public Function1 d;
    public d.a.m.f_2 f;
    public d.a.k.a g;
    public d.a.i.a h;
    public Camera i;

    public static e_2 f(Context context) {
        return new e_2(context);
    }

    /** The facings of the cameras, by camera id. */
    static List<Integer> lenses() {
        List<Integer> facings = new ArrayList<>();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            facings.add(info.facing);
        }
        return facings;
    }

    /** Whether the device has a lens the selector accepts. */
    public boolean b(Function1 lens) {
        return lens.invoke(lenses()) != null;
    }

    /** Switches to the lens and configuration, restarting the camera if it runs. */
    public void e(Function1 lens, d.a.i.a config) {
        d = lens;
        h = config;
        if (i != null) {
            d();
            c();
        }
    }

    public void c() {
        List<Integer> facings = lenses();
        Object facing = d.invoke(facings);
        try {
            if (facing == null) throw new CameraException("No camera for the selected lens", null);
            int id = facings.indexOf(facing);
            i = Camera.open(id);
            f.a("Opened camera " + id);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(id, info);
            i.setDisplayOrientation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (360 - info.orientation) % 360 : info.orientation);
            Camera.Parameters parameters = i.getParameters();
            if (h != null) {
                String flash = (String) pick(h.a, parameters.getSupportedFlashModes());
                if (flash != null) parameters.setFlashMode(flash);
                String focus = (String) pick(h.b, parameters.getSupportedFocusModes());
                if (focus != null) parameters.setFocusMode(focus);
                Camera.Size picture = (Camera.Size) pick(h.d, parameters.getSupportedPictureSizes());
                if (picture != null) parameters.setPictureSize(picture.width, picture.height);
                int[] fps = (int[]) pick(h.e, parameters.getSupportedPreviewFpsRange());
                if (fps != null) parameters.setPreviewFpsRange(fps[0], fps[1]);
                Camera.Size preview = (Camera.Size) pick(h.f, parameters.getSupportedPreviewSizes());
                if (preview != null) parameters.setPreviewSize(preview.width, preview.height);
                i.setParameters(parameters);
            }
            if (a.isAvailable()) preview();
        } catch (RuntimeException error) {
            fail(error);
        }
    }

    public void d() {
        if (i == null) return;
        i.stopPreview();
        i.release();
        i = null;
        f.a("Released the camera");
    }

    static Object pick(Function1 selector, List<?> options) {
        return selector == null || options == null ? null : selector.invoke(options);
    }

    void preview() {
        try {
            i.stopPreview();
            i.setPreviewTexture(a.getSurfaceTexture());
            i.startPreview();
        } catch (Exception error) {
            fail(error);
        }
    }

    void fail(Exception e) {
        if (i != null) {
            i.release();
            i = null;
        }
        f.a("Camera failed: " + e);
        g.a(e instanceof CameraException ? (CameraException) e : new CameraException("Camera failed", e));
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        if (i != null) preview();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
