package app.status;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brinolix.orhostatussaver.ImageViewer;
import com.veinhorn.scrollgalleryview.loader.MediaLoader;

/**
 * Holds one image path; the activity argument is not kept. The gallery calls loadMedia() for the
 * page and for its thumbnail, and each gets the image through Glide.
 */
public class ImagePathHolder implements MediaLoader {
    public final String path;

    public ImagePathHolder(ImageViewer activity, String path) {
        this.path = path;
    }

    @Override
    public void loadMedia(Context context, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .into(imageView);
    }
}
