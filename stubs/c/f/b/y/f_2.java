// Stand-in for FirebaseRemoteConfig's step after storing defaults (obfuscated name c.f.b.y.f_2):
// drops the stored container, leaving an empty result.
package c.f.b.y;

import c.f.a.b.b.a_2;
import c.f.a.b.j.g;
import c.f.a.b.j.h;

public class f_2 implements g {
    public static final f_2 a = new f_2();

    @Override
    public h a(Object container) { return a_2.w(null); }
}
