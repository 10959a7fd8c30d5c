// Stand-in for the mail intent builder library (no served package): a mailto URI built from recipients,
// subject and body, each part encoded.
package h.l.a;

import android.content.Context;
import android.net.Uri;

import java.util.LinkedHashSet;
import java.util.Set;

public class b {
    public final Context a;
    /** To, cc and bcc recipients. */
    public final Set<String> b = new LinkedHashSet<>();
    public final Set<String> c = new LinkedHashSet<>();
    public final Set<String> d = new LinkedHashSet<>();
    public String e;
    public String f;

    public b(Context context) {
        a = context;
    }

    public static <T> T d(T value) {
        if (value == null) throw new IllegalArgumentException("Argument must not be null");
        return value;
    }

    /** Writes the addresses, comma separated. */
    public void c(StringBuilder sb, Set<String> recipients) {
        boolean first = true;
        for (String recipient : recipients) {
            if (!first) sb.append(',');
            sb.append(Uri.encode(recipient, "@"));
            first = false;
        }
    }

    /** Writes name=addresses when there are any; returns whether a query parameter has been written. */
    public boolean b(StringBuilder sb, String name, Set<String> recipients, boolean written) {
        if (recipients.isEmpty()) return written;
        sb.append(written ? '&' : '?').append(name).append('=');
        c(sb, recipients);
        return true;
    }

    /** Writes name=value when there is a value; returns whether a query parameter has been written. */
    public boolean a(StringBuilder sb, String name, String value, boolean written) {
        if (value == null) return written;
        sb.append(written ? '&' : '?').append(name).append('=').append(Uri.encode(value));
        return true;
    }
}
