// Stand-in for FirebaseRemoteConfig's step after a fetch (obfuscated name c.f.b.y.d_2): drops the
// fetch result, leaving an empty result.
package c.f.b.y;

import c.f.a.b.b.a_2;
import c.f.a.b.j.g;
import c.f.a.b.j.h;

public class d_2 implements g {
    public static final d_2 a = new d_2();

    @Override
    public h a(Object fetchResult) { return a_2.w(null); }
}
