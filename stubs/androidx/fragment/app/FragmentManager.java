// Stand-in for AndroidX FragmentManager: added fragments are brought to the host's state at once
// (attach, create, view put into its container, activity created, resume, pause).
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs fragment callbacks at once, always with a null saved state. onStart, onViewCreated, onStop,
 * onDestroyView, onDestroy and onDetach are not called, unlike AndroidX. A removed fragment
 * therefore gets at most onPause before its view is taken out.
 */
public class FragmentManager {
    public static final int CREATED = 1, ACTIVITY_CREATED = 2, RESUMED = 3;
    public final FragmentActivity host;
    public final List<Fragment> added = new ArrayList<>();
    public int state;

    public FragmentManager(FragmentActivity host) { this.host = host; }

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
            f.onAttach(host);
            f.onCreate(null);
            View v = f.onCreateView(LayoutInflater.from(host), f.mContainer, null);
            f.mView = v;
            if (v != null && f.mContainer != null) f.mContainer.addView(v);
            f.mState = CREATED;
        }
        if (f.mState < ACTIVITY_CREATED && target >= ACTIVITY_CREATED) {
            f.onActivityCreated(null);
            f.mState = ACTIVITY_CREATED;
        }
        if (f.mState < RESUMED && target >= RESUMED) {
            f.onResume();
            f.mState = RESUMED;
        } else if (f.mState == RESUMED && target < RESUMED) {
            f.onPause();
            f.mState = ACTIVITY_CREATED;
        }
    }
}
