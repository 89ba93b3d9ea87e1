// Stand-in for AndroidX AppCompat's AppCompatResources.
package androidx.appcompat.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Only Context.getDrawable, without AppCompat's compat drawable loading.
 */
public class AppCompatResources {
    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
