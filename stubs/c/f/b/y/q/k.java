// Stand-in for Firebase Remote Config's ConfigFetchHandler (obfuscated name c.f.b.y.q.k). There is no
// server: a fetch (q.g_2) completes with the configs stored locally in the fetched cache e.
package c.f.b.y.q;

import java.util.concurrent.Executor;

public class k {
    /** Default minimum fetch interval: 12 hours. */
    public static final long i = 43200L;

    public final Executor c_4;
    public final e e;
    public final n g;

    public k(Executor executor, e fetchedCache, n metadata) {
        c_4 = executor;
        e = fetchedCache;
        g = metadata;
    }
}
