// Stand-in for a library class (obfuscated name c.g.a.a_2) through which the app calls jsoup's
// connect and Validate checks and Glide's with.
package c.g.a;

import org.jsoup.helper.Validate;

public class a_2 {
    public static g.b.a_2 b(String url) {
        return new g.b.f.c_2(url);
    }

    public static void l(Object object, String message) {
        Validate.notNull(object, message);
    }

    public static void f(boolean value, String message) {
        Validate.isTrue(value, message);
    }
}
