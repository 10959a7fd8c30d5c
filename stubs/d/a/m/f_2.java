// Stand-in for the camera library (a device; no served package): its logger.
package d.a.m;

public interface f_2 {
    void a(String message);
}
