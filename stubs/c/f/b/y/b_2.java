// Stand-in for FirebaseRemoteConfig's activate (obfuscated name c.f.b.y.b_2): when the fetched cache
// holds configs newer than the activated ones, they become the activated configs and the fetched
// cache is cleared; the result says whether that happened.
package c.f.b.y;

import c.f.a.b.b.a_2;
import c.f.a.b.j.g;
import c.f.a.b.j.h;
import c.f.b.y.q.f_2;

public class b_2 implements g {
    public final g_2 a;

    public b_2(g_2 config) { a = config; }

    @Override
    public h a(Object unused) {
        f_2 fetched = a.d.a();
        f_2 active = a.e.a();
        if (fetched == null || (active != null && !fetched.c.after(active.c))) return a_2.w(false);
        return a.e.c(fetched).o(put -> {
            a.d.clear();
            return a_2.w(true);
        });
    }
}
