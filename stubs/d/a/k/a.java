// Stand-in for the camera library (a device; no served package): its error listener.
package d.a.k;

import io.fotoapparat.exception.camera.CameraException;

public interface a {
    void a(CameraException e);
}
