// Stand-in for Firebase Remote Config's ConfigGetParameterHandler (obfuscated name c.f.b.y.q.m):
// values are read from the activated cache c_4, else from the defaults d; listeners in a are told
// which key was read, on executor b.
package c.f.b.y.q;

import c.f.a.b.d.p.b_2;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class m {
    public final Set<b_2<String, f_2>> a = new HashSet<>();
    public final Executor b;
    public final e c_4;
    public final e d;

    public m(Executor executor, e activatedCache, e defaultsCache) {
        b = executor;
        c_4 = activatedCache;
        d = defaultsCache;
    }

    /** The container stored in the cache, or null. */
    public static f_2 a(e cache) { return cache.a(); }
}
