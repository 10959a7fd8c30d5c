/*
 * A BaseView subclass whose constructor takes a ChildViewListener; the nested listener interface
 * and its implementing class declare no members.
 */
package app.fakecall.core.gesture.base;

import android.content.Context;
import android.graphics.PointF;

public class ChildView extends BaseView {

    static {
        new PointF();
    }

    public ChildView(Context context, ChildViewListener listener) {
        super(context);
        new PointF();
        new PointF();
    }

    public static class ChildViewImpl implements ChildViewListener {
    }

    public interface ChildViewListener {
    }
}
