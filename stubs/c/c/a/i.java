// Stand-in for Glide's RequestBuilder (obfuscated name c.c.a.i): holds the model (a file path)
// and shows it: into/D decode the file, or, for a bitmap request, a frame of the video.
package c.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import c.c.a.r.a_2;
import c.c.a.r.e_2;

public class i<TranscodeType> extends a_2<i<TranscodeType>> {
    protected final Class<TranscodeType> transcodeClass;
    protected Object model;

    public i(c_2 glide, j requestManager, Class<TranscodeType> transcodeClass, Context context) {
        this.transcodeClass = transcodeClass;
    }

    // apply
    public i y_3(a_2 options) {
        return (i) super.a(options);
    }

    // listener
    public i x(e_2 requestListener) {
        return this;
    }

    // loadGeneric: the model every load ends in.
    public i G(Object model) {
        this.model = model;
        return this;
    }

    public i E(Object model) {
        return G(model);
    }

    public i F(String path) {
        return G(path);
    }

    public i load(String path) {
        return F(path);
    }

    public i J(String path) {
        return F(path);
    }

    public void into(ImageView view) {
        Bitmap bitmap = model == null ? null : BitmapFactory.decodeFile(model.toString());
        if (bitmap == null && model != null && transcodeClass == Bitmap.class) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(model.toString());
                bitmap = retriever.getFrameAtTime();
                retriever.release();
            } catch (Exception e) {
                // not a readable video: the view stays empty
            }
        }
        if (bitmap == null) {
            view.setImageDrawable(null);
        } else {
            view.setImageBitmap(bitmap);
        }
    }

    public void D(ImageView view) {
        into(view);
    }
}
