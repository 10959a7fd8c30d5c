// Stand-in for the camera library (a device; no served package): preview size selectors.
package d.a.q;

public class i_2 {
    /** The largest preview size. */
    public static final f_2 n = f_2.b;
}
