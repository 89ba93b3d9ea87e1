// Stand-in for AndroidX FragmentTransaction: replace(id, fragment) ops, applied by commit().
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentTransaction {
    public final List<Object[]> ops = new ArrayList<>();

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        ops.add(new Object[]{containerViewId, fragment});
        return this;
    }

    public abstract int commit();
}
