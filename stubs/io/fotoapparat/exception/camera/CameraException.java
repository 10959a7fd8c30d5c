// Stand-in for the camera library (a device; no served package): the error its session reports.
package io.fotoapparat.exception.camera;

public class CameraException extends RuntimeException {
    public CameraException(String message, Throwable cause) {
        super(message, cause);
    }
}
