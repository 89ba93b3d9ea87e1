// Stand-in for Fast Android Networking's ANRequestQueue (obfuscated name c.b.f.a_2): the requests
// in flight (a) and the sequence counter (b).
package c.b.f;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class a_2 {
    static a_2 instance;
    public final Set<c.b.a.a_2> a = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public final AtomicInteger b = new AtomicInteger();

    public static synchronized a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }
}
