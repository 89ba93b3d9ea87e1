// Stand-in for a library class (obfuscated name c.g.a.a_2) through which the app calls Glide's
// with.
package c.g.a;

import android.content.Context;

public class a_2 {
    public static c.c.a.j r(Context context) {
        return c.c.a.c_2.e(context);
    }
}
