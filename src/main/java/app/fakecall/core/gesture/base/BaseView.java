/*
 * Abstract base taking a Context in its constructor; it stores no state.
 */
package app.fakecall.core.gesture.base;

import android.content.Context;

public abstract class BaseView {
    public BaseView(Context context) {
        super();
    }
}
