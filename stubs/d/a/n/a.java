// Stand-in for the camera library (a device; no served package): one preview frame.
package d.a.n;

public class a {
}
