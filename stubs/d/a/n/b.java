// Stand-in for the camera library (a device; no served package): its frame processor.
package d.a.n;

public interface b {
    void a(d.a.n.a frame);
}
