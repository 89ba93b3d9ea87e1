// Stand-in for Glide's Glide class (obfuscated name c.c.a.c_2): one instance holding the app's
// module, loaded by name as Glide loads its generated module, which makes the request managers.
package c.c.a;

import android.content.Context;

import c.c.a.o.l;
import c.c.a.o.q;
import c.c.a.p.a_2;

public class c_2 {
    static c_2 instance;
    final a_2 module;

    c_2(a_2 module) {
        this.module = module;
    }

    public static synchronized c_2 b(Context context) {
        if (instance == null) {
            try {
                instance = new c_2((a_2) Class.forName("com.bumptech.glide.GeneratedAppGlideModuleImpl").getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        return instance;
    }

    // with(context)
    public static j e(Context context) {
        c_2 glide = b(context);
        return glide.module.a(glide, new l() {}, new q() {}, context);
    }
}
