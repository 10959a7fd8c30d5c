// Stand-in for the link builder library (no served package): the span that draws a link and handles its click.
package h.h.a.a;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class e_2 extends ClickableSpan {
    public final Context a;
    public final h.h.a.a.a b;

    public e_2(Context context, h.h.a.a.a link) {
        a = context;
        b = link;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        if (b.e != 0) paint.setColor(b.e);
        paint.setUnderlineText(b.i);
        paint.setFakeBoldText(b.j);
    }

    @Override
    public void onClick(View view) {
        if (b.k_4) {
            ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(b.a, b.a));
        }
    }
}
