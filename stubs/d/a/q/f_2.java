// Stand-in for the camera library (a device; no served package): the selector of the largest size.
package d.a.q;

import android.hardware.Camera;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public class f_2 implements Function1<Collection<Camera.Size>, Camera.Size> {
    public static final f_2 b = new f_2();

    @Override
    public Camera.Size invoke(Collection<Camera.Size> sizes) {
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            if (best == null || size.width * size.height > best.width * best.height) best = size;
        }
        return best;
    }
}
