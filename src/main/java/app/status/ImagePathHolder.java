package app.status;

import com.brinolix.orhostatussaver.ImageViewer;

/**
 * Holds one image path; the activity argument is not kept.
 */
public class ImagePathHolder implements c.i.a.e.a_2 {
    public final String path;

    public ImagePathHolder(ImageViewer activity, String path) {
        this.path = path;
    }
}
