// Stand-in for the camera library (a device; no served package): how the preview fills its view.
package d.a.a;

public enum h_2 {
    CenterCrop,
    CenterInside
}
