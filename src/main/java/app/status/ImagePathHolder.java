package app.status;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brinolix.orhostatussaver.ImageViewer;

/**
 * Holds one image path; the activity argument is not kept. The gallery calls a() for the page and
 * for its thumbnail, and each gets the image through Glide.
 */
public class ImagePathHolder implements c.i.a.e.a_2 {
    public final String path;

    public ImagePathHolder(ImageViewer activity, String path) {
        this.path = path;
    }

    @Override
    public void a(Context context, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .into(imageView);
    }
}
