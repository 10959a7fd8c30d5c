// Stand-in for the camera library (a device; no served package): the view showing the camera preview.
package io.fotoapparat.view;

import android.content.Context;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.TextureView;

public class CameraView extends TextureView {
    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fits a preview of that size (turned upright) into the view as the scale type says. */
    public void a(Camera.Size size, d.a.a.h_2 scaleType) {
        float width = getWidth(), height = getHeight();
        if (size == null || width == 0 || height == 0) return;
        float previewWidth = size.height, previewHeight = size.width;
        float scaleX = width / previewWidth, scaleY = height / previewHeight;
        float scale = scaleType == d.a.a.h_2.CenterCrop ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        Matrix matrix = new Matrix();
        matrix.setScale(previewWidth * scale / width, previewHeight * scale / height, width / 2, height / 2);
        setTransform(matrix);
    }
}
