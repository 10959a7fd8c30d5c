// Stand-in for the camera library (a device; no served package): the view showing the camera preview.
package io.fotoapparat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class CameraView extends TextureView {
    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
