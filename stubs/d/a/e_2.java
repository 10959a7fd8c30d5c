// Stand-in for the camera library (a device; no served package): the builder of a camera session.
package d.a;

import android.content.Context;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;
import kotlin.jvm.functions.Function1;

public class e_2 {
    public final c a_5 = new c();

    public e_2(Context context) {
    }

    public void e(CameraView view) {
        a_5.a = view;
    }

    public void c(FocusView view) {
    }

    public void h(d.a.a.h_2 scaleType) {
    }

    public void f(Function1 lens) {
        a_5.d = lens;
    }

    public void d(d.a.n.b frameProcessor) {
    }

    public void g(d.a.m.f_2 logger) {
        a_5.f = logger;
    }

    public void b(d.a.k.a errorListener) {
        a_5.g = errorListener;
    }

    public c a() {
        a_5.a.setSurfaceTextureListener(a_5);
        return a_5;
    }
}
