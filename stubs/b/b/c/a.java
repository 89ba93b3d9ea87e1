// Stand-in for AndroidX AppCompat's ActionBar under its obfuscated name b.b.c.a:
// m = setDisplayHomeAsUpEnabled, n = setHomeAsUpIndicator, p = setTitle.
package b.b.c;

import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBar;

public class a extends ActionBar {
    public a(android.app.ActionBar bar) {
        super(bar);
    }

    public void m(boolean show) {
        setDisplayHomeAsUpEnabled(show);
    }

    public void n(Drawable icon) {
        setHomeAsUpIndicator(icon);
    }

    public void p(CharSequence title) {
        setTitle(title);
    }
}
