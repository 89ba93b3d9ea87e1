// Stand-in for AndroidX FragmentActivity: owns the FragmentManager and moves its fragments along
// with the activity's lifecycle.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

/**
 * Moves fragments up on create, start and resume, and back only on pause; stop and destroy move
 * nothing.
 */
public class FragmentActivity extends Activity {
    public final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() { return fragments; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.moveAll(FragmentManager.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.moveAll(FragmentManager.ACTIVITY_CREATED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.moveAll(FragmentManager.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.moveAll(FragmentManager.ACTIVITY_CREATED);
        super.onPause();
    }
}
