// Stand-in for AndroidX AppCompat's AppCompatActivity.
// The toolbar becomes the framework action bar (Activity.setActionBar), so the framework's toolbar
// action bar puts the options menu into it and sends its items to onOptionsItemSelected.
package androidx.appcompat.app;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    // Back dispatcher: its default back is the framework's Activity.onBackPressed (finish).
    private final OnBackPressedDispatcher mOnBackPressedDispatcher = new OnBackPressedDispatcher(() -> super.onBackPressed());

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return mOnBackPressedDispatcher;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        if (toolbar.getNavigationIcon() == null) {
            // The up arrow shown by setDisplayHomeAsUpEnabled(true): the theme's indicator.
            TypedArray a = obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
            Drawable up = a.getDrawable(0);
            a.recycle();
            if (up != null) getActionBar().setHomeAsUpIndicator(up);
        }
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    // The answer to a runtime-permission request goes on to a Dexter request made from here.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        com.karumi.dexter.Dexter.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public AppCompatDelegate getDelegate() {
        return new AppCompatDelegate(this);
    }
}
