// Stand-in for Firebase Remote Config's listener call (obfuscated name c.f.b.y.q.l): tells one
// listener that a key was read from a container.
package c.f.b.y.q;

import c.f.a.b.d.p.b_2;

public class l implements Runnable {
    public final b_2<String, f_2> a;
    public final String b;
    public final f_2 c;

    public l(b_2<String, f_2> listener, String key, f_2 container) {
        a = listener;
        b = key;
        c = container;
    }

    @Override
    public void run() { a.a(b, c); }
}
