// Stand-in for FirebaseRemoteConfig (obfuscated name c.f.b.y.g_2), with no server: three stored caches
// (fetched d, activated e, defaults f), settings in i, the fetch handler g and the getter h. Its work
// runs on executor c_4, which posts to the main looper (so idling the main looper completes a chain).
// Firebase itself gets the application context from its init provider; this stand-in, whose a()
// takes no Context, asks the framework for the process's application (AppGlobals.getInitialApplication).
package c.f.b.y;

import android.app.AppGlobals;
import android.content.Context;

import c.f.b.y.q.e;
import c.f.b.y.q.k;
import c.f.b.y.q.m;
import c.f.b.y.q.n;

import java.util.concurrent.Executor;

public class g_2 {
    private static g_2 instance;

    public final Context a;
    public final Executor c_4 = c.f.a.b.j.h.MAIN;
    public final e d;
    public final e e;
    public final e f;
    public final k g;
    public final m h;
    public final n i;

    public g_2(Context context) {
        a = context;
        d = new e(context, "fetch");
        e = new e(context, "activate");
        f = new e(context, "defaults");
        i = new n(context);
        g = new k(c_4, d, i);
        h = new m(c_4, e, f);
    }

    /** The instance of the running application (a new one when the application changed). */
    public static synchronized g_2 a() {
        Context app = AppGlobals.getInitialApplication();
        if (instance == null || instance.a != app) instance = new g_2(app);
        return instance;
    }
}
