// Stand-in for AndroidX FragmentActivity (obfuscated name b.l.b.e_2): owns the fragment manager
// b.l.b.r and moves its fragments along with the activity's lifecycle.
package b.l.b;

import android.app.Activity;
import android.os.Bundle;

public class e_2 extends Activity {
    public final r fragments = new r(this);

    public r m() { return fragments; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.moveAll(r.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.moveAll(r.ACTIVITY_CREATED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.moveAll(r.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.moveAll(r.ACTIVITY_CREATED);
        super.onPause();
    }
}
