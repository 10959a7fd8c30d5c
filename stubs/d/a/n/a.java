// Stand-in for the camera library (a device; no served package): one preview frame.
package d.a.n;

public class a {
    public final byte[] a;
    public final int b;
    public final int c;

    public a(byte[] image, int width, int height) {
        a = image;
        b = width;
        c = height;
    }
}
