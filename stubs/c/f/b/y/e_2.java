// Stand-in for FirebaseRemoteConfig's set-settings step (obfuscated name c.f.b.y.e_2): stores the
// settings in the instance's metadata.
package c.f.b.y;

import java.util.concurrent.Callable;

public class e_2 implements Callable<Void> {
    public final g_2 a;
    public final l b;

    public e_2(g_2 config, l settings) {
        a = config;
        b = settings;
    }

    @Override
    public Void call() {
        a.i.b(b);
        return null;
    }
}
