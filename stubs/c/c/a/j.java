// Stand-in for Glide's RequestManager (obfuscated name c.c.a.j): makes request builders; its
// default options (n) change nothing in this stand-in (see c.c.a.r.a_2).
package c.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.c.a.o.l;
import c.c.a.o.q;
import c.c.a.r.f_2;

public class j {
    // The options of a bitmap request.
    public static final f_2 l = (f_2) new f_2().d(Bitmap.class).h();

    public final c_2 b_4;
    public final Context c_4;

    public j(c_2 glide, l lifecycle, q treeNode, Context context) {
        b_4 = glide;
        c_4 = context;
        n(new f_2());
    }

    // as(resourceClass)
    public i i(Class resourceClass) {
        return new i(b_4, this, resourceClass, c_4);
    }

    // asBitmap
    public i<Bitmap> j() {
        return i(Bitmap.class).y_3(l);
    }

    public i<Drawable> load(String path) {
        return i(Drawable.class).F(path);
    }

    // setRequestOptions: nothing to keep, the options change nothing here.
    public void n(f_2 options) {
    }
}
