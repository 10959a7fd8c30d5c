// Stand-in for the link builder library (no served package): the movement method that lets its links be clicked.
package h.h.a.a;

import android.text.method.LinkMovementMethod;

public class d_2 extends LinkMovementMethod {
    public static d_2 b;
}
