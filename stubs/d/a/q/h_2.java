// Stand-in for the camera library (a device; no served package): the selector taking the first answer of several.
package d.a.q;

import kotlin.jvm.functions.Function1;

public class h_2<T, R> implements Function1<T, R> {
    public final Function1<T, R>[] a;

    public h_2(Function1<T, R>[] selectors) {
        a = selectors;
    }

    @Override
    public R invoke(T options) {
        for (Function1<T, R> selector : a) {
            R choice = selector.invoke(options);
            if (choice != null) return choice;
        }
        return null;
    }
}
