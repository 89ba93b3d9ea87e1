// Stand-in for AndroidX BackStackRecord: the transaction on a FragmentManager; commit() applies its
// replaces at once.
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {
    public final FragmentManager manager;

    public BackStackRecord(FragmentManager manager) { this.manager = manager; }

    @Override
    public int commit() {
        for (Object[] op : ops) manager.replace((Integer) op[0], (Fragment) op[1]);
        ops.clear();
        return -1;
    }
}
