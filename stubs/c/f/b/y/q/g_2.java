// Stand-in for Firebase Remote Config's fetch step (obfuscated name c.f.b.y.q.g_2): continues the
// read of the fetched cache. With no server to ask, whatever interval has passed, the result is the
// container stored locally (null when nothing was ever fetched).
package c.f.b.y.q;

import c.f.a.b.b.a_2;
import c.f.a.b.j.a;
import c.f.a.b.j.h;

public class g_2 implements a {
    public final k a;

    public g_2(k handler, long minimumFetchIntervalInSeconds) {
        a = handler;
    }

    @Override
    public h a(h cachedTask) {
        return a_2.w(cachedTask.n() ? cachedTask.j() : a.e.a());
    }
}
