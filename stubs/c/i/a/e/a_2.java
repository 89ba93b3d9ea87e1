// Stand-in for ScrollGalleryView's MediaLoader (obfuscated name c.i.a.e.a_2): shows its media in an
// ImageView; the gallery asks it once for the page and once for the thumbnail.
package c.i.a.e;

import android.content.Context;
import android.widget.ImageView;

public interface a_2 {
    void a(Context context, ImageView imageView);
}
