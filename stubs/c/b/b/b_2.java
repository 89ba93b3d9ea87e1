// Stand-in for Fast Android Networking's Core (obfuscated name c.b.b.b_2): holds the executors.
package c.b.b;

public class b_2 {
    static b_2 instance;
    public final Object a = new c_2();

    public static synchronized b_2 a() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }
}
