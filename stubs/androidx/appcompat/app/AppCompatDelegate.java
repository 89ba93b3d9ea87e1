// Stand-in for AndroidX AppCompat's AppCompatDelegate (returned by the activity's q());
// x(Toolbar) is setSupportActionBar.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

public class AppCompatDelegate {
    private final AppCompatActivity activity;

    public AppCompatDelegate(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void x(Toolbar toolbar) {
        activity.setSupportActionBar(toolbar);
    }
}
