// Stand-in for AndroidX FragmentTransaction (obfuscated name b.l.b.b0): g(id, fragment) replace, c() commit.
package b.l.b;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public abstract class b0 {
    public final List<Object[]> ops = new ArrayList<>();

    public b0 g(int containerViewId, Fragment fragment) {
        ops.add(new Object[]{containerViewId, fragment});
        return this;
    }

    public abstract int c();
}
