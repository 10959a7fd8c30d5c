// Stand-in for the camera library (a device; no served package): a camera configuration and its builder.
package d.a.i;

import kotlin.jvm.functions.Function1;

public class a {
    /** Selectors of flash mode, focus mode, picture size, preview fps range and preview size. */
    public Function1 a, b, d, e, f;

    public static class a_2 {
        public final d.a.i.a a_5 = new d.a.i.a();

        public void a(Function1 flashMode) {
            a_5.a = flashMode;
        }

        public void b(Function1 focusMode) {
            a_5.b = focusMode;
        }

        public void c(d.a.n.b frameProcessor) {
        }

        public void d(Function1 pictureSize) {
            a_5.d = pictureSize;
        }

        public void e(Function1 previewFpsRange) {
            a_5.e = previewFpsRange;
        }

        public void f(Function1 previewSize) {
            a_5.f = previewSize;
        }
    }
}
