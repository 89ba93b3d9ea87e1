// Stand-in for Glide's AppGlideModule (obfuscated name c.c.a.p.a_2). Glide asks the module for its
// request managers; the app's generated module answers with the app's own request manager.
package c.c.a.p;

import android.content.Context;

import c.c.a.c_2;
import c.c.a.j;
import c.c.a.o.l;
import c.c.a.o.q;

public abstract class a_2 {
    public j a(c_2 glide, l lifecycle, q treeNode, Context context) {
        return new j(glide, lifecycle, treeNode, context);
    }
}
