// Stand-in for ScrollGalleryView's MediaLoader (com.veinhorn.scrollgalleryview.loader.MediaLoader):
// shows its media in an ImageView; the gallery asks it once for the page and once for the thumbnail.
package com.veinhorn.scrollgalleryview.loader;

import android.content.Context;
import android.widget.ImageView;

public interface MediaLoader {
    void loadMedia(Context context, ImageView imageView);
}
