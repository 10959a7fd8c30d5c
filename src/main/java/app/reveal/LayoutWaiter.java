/*
 * A one-shot global layout listener that unregisters itself on the first layout pass and then runs
 * the stored action.
 */
package app.reveal;

import android.view.View;
import android.view.ViewTreeObserver;

public final class LayoutWaiter implements ViewTreeObserver.OnGlobalLayoutListener {
	public final ViewTreeObserver observer;
	public final View view;
	public final Runnable action;

	public LayoutWaiter(ViewTreeObserver observer, View view, Runnable action) {
		this.observer = observer;
		this.view = view;
		this.action = action;
	}

	@Override
	public void onGlobalLayout() {
		// The stored observer may no longer be alive by the time layout happens, so the view's
		// current observer is used to unregister instead.
		ViewTreeObserver obs = observer.isAlive() ? observer : view.getViewTreeObserver();
		// Unregistering before running keeps the action from firing again on later layout passes.
		obs.removeOnGlobalLayoutListener(this);

		action.run();
	}
}
