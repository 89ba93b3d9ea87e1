// Stand-in for AndroidX FragmentManager (obfuscated name b.l.b.r): added fragments are brought to the
// host's state at once (attach, create, view put into its container, activity created, resume, pause).
package b.l.b;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class r {
    public static final int CREATED = 1, ACTIVITY_CREATED = 2, RESUMED = 3;
    public final e_2 host;
    public final List<Fragment> added = new ArrayList<>();
    public int state;

    public r(e_2 host) { this.host = host; }

    /** Replace: removes the fragments in the container with that id, then adds f there. */
    public void replace(int containerId, Fragment f) {
        ViewGroup container = host.findViewById(containerId);
        for (Fragment old : new ArrayList<>(added)) {
            if (old.mContainer == container) remove(old);
        }
        add(container, f);
    }

    public void add(ViewGroup container, Fragment f) {
        if (added.contains(f)) return;
        added.add(f);
        f.mContainer = container;
        move(f, state);
    }

    public void remove(Fragment f) {
        move(f, CREATED);
        added.remove(f);
        if (f.mView != null && f.mView.getParent() != null) ((ViewGroup) f.mView.getParent()).removeView(f.mView);
        f.mView = null;
        f.mState = 0;
        f.mHost = null;
    }

    void moveAll(int target) {
        state = target;
        for (Fragment f : new ArrayList<>(added)) move(f, target);
    }

    void move(Fragment f, int target) {
        if (f.mState < CREATED && target >= CREATED) {
            f.mHost = host;
            f.H(host);
            f.K(null);
            View v = f.N(LayoutInflater.from(host), f.mContainer, null);
            f.mView = v;
            if (v != null && f.mContainer != null) f.mContainer.addView(v);
            f.mState = CREATED;
        }
        if (f.mState < ACTIVITY_CREATED && target >= ACTIVITY_CREATED) {
            f.E(null);
            f.mState = ACTIVITY_CREATED;
        }
        if (f.mState < RESUMED && target >= RESUMED) {
            f.a0();
            f.mState = RESUMED;
        } else if (f.mState == RESUMED && target < RESUMED) {
            f.b0();
            f.mState = ACTIVITY_CREATED;
        }
    }
}
