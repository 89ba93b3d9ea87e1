// Stand-in for AndroidX AppCompat's AppCompatResources under its obfuscated name b.b.d.a.a_2:
// b(Context, int) = getDrawable.
package b.b.d.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public class a_2 extends AppCompatResources {
    public static Drawable b(Context context, int resId) {
        return getDrawable(context, resId);
    }
}
