// Stand-in for FirebaseRemoteConfigSettings (obfuscated name c.f.b.y.l) and its Builder (l.b_2).
package c.f.b.y;

import c.f.b.y.q.k;

public class l {
    public final long a;
    public final long b;

    /** The second argument is unused. */
    public l(b_2 builder, Object unused) {
        a = builder.a;
        b = builder.b;
    }

    public static class b_2 {
        /** Minimum fetch interval in seconds. */
        public long a = k.i;
        /** Fetch timeout in seconds. */
        public long b = 60L;
    }
}
