// Stand-in for the storage chooser's config (obfuscated name c.d.a.l.a_2). This plain chooser uses
// a (the fragment manager it shows in), j (open external storage at once) and l (reopen the last
// folder, c.d.a.f_2.h); the other options are kept but not used.
package c.d.a.l;

import android.app.FragmentManager;
import android.content.SharedPreferences;

public class a_2 {
    public FragmentManager a;
    public boolean b, c, e, g, h, i, j, k, l, m, n;
    public float d;
    public SharedPreferences f;
    public String o;
    public String p;
    public int[] q;
    public String r;
}
