// Stand-in for the camera library (a device; no served package): the view laid over the camera preview.
package io.fotoapparat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FocusView extends FrameLayout {
    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
