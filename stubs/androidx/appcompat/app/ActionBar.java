// Stand-in for AndroidX AppCompat's ActionBar: forwards to the framework action bar that drives the
// toolbar.
package androidx.appcompat.app;

import android.graphics.drawable.Drawable;

public class ActionBar {
    protected final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean show) {
        bar.setDisplayHomeAsUpEnabled(show);
    }

    public void setHomeAsUpIndicator(Drawable icon) {
        bar.setHomeAsUpIndicator(icon);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }
}
