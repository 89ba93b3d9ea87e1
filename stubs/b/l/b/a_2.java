// Stand-in for AndroidX BackStackRecord (obfuscated name b.l.b.a_2): the transaction on a manager
// b.l.b.r; c() commits its replaces at once.
package b.l.b;

import androidx.fragment.app.Fragment;

public class a_2 extends b0 {
    public final r manager;

    public a_2(r manager) { this.manager = manager; }

    @Override
    public int c() {
        for (Object[] op : ops) manager.replace((Integer) op[0], (Fragment) op[1]);
        ops.clear();
        return -1;
    }
}
