// Stand-in for the link builder library (no served package): one link inside a text.
package h.h.a.a;

import java.util.regex.Pattern;

public class a {
    /** The linked text, or the pattern whose matches become links. */
    public String a;
    public Pattern b;
    /** Text put before / after the link. */
    public String c;
    public String d;
    /** Link colour; 0 keeps the text colour. */
    public int e;
    /** Where the link must start in the text; -1 anywhere. */
    public int f = -1;
    /** Underlined, bold, and whether a click copies the link text. */
    public boolean i = true;
    public boolean j;
    public boolean k_4;

    public a(String text) {
        a = text;
    }

    public a(a link) {
        a = link.a;
        b = link.b;
        c = link.c;
        d = link.d;
        e = link.e;
        f = link.f;
        i = link.i;
        j = link.j;
        k_4 = link.k_4;
    }

    public void a(String text) {
        a = text;
    }
}
