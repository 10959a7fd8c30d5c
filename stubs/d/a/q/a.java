// Stand-in for the camera library (a device; no served package): its selectors. Lens selectors choose from the
// facings of the cameras (index = camera id), mode selectors from the modes a camera supports.
package d.a.q;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class a {
    static <T> Function1<Collection<T>, T> one(T wanted) {
        return options -> options.contains(wanted) ? wanted : null;
    }

    /** The front lens. */
    public static Function1<Collection<Integer>, Integer> k() {
        return one(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    /** The back lens. */
    public static Function1<Collection<Integer>, Integer> z() {
        return one(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public static Function1<Collection<String>, String> q() {
        return one(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
    }

    public static Function1<Collection<String>, String> i() {
        return one(Camera.Parameters.FOCUS_MODE_AUTO);
    }

    public static Function1<Collection<String>, String> x() {
        return one(Camera.Parameters.FOCUS_MODE_FIXED);
    }

    public static Function1<Collection<String>, String> j() {
        return one(Camera.Parameters.FLASH_MODE_RED_EYE);
    }

    public static Function1<Collection<String>, String> h() {
        return one(Camera.Parameters.FLASH_MODE_AUTO);
    }

    public static Function1<Collection<String>, String> i0() {
        return one(Camera.Parameters.FLASH_MODE_ON);
    }

    public static Function1<Collection<String>, String> R() {
        return one(Camera.Parameters.FLASH_MODE_OFF);
    }

    /** The preview fps range reaching the highest rate. */
    public static Function1<Collection<int[]>, int[]> F() {
        return ranges -> {
            int[] best = null;
            for (int[] range : ranges) {
                if (best == null || range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX] > best[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]) best = range;
            }
            return best;
        };
    }

    /** Hands to the selector only the sizes whose width / height is within tolerance of ratio. */
    public static Function1<Collection<Camera.Size>, Camera.Size> g(float ratio, Function1<Collection<Camera.Size>, Camera.Size> selector, double tolerance) {
        return sizes -> {
            List<Camera.Size> matching = new ArrayList<>();
            for (Camera.Size size : sizes) {
                if (Math.abs((float) size.width / size.height - ratio) <= ratio * tolerance) matching.add(size);
            }
            return selector.invoke(matching);
        };
    }

    @SafeVarargs
    public static <T> List<T> f0(T... items) {
        return Arrays.asList(items);
    }
}
