// Stand-in for Glide's RequestBuilder: holds the model (a file path) and shows it: into decodes
// the file, or, for a bitmap request, a frame of the video.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class RequestBuilder<TranscodeType> extends BaseRequestOptions<RequestBuilder<TranscodeType>> {
    protected final Class<TranscodeType> transcodeClass;
    protected Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        this.transcodeClass = transcodeClass;
    }

    public RequestBuilder apply(BaseRequestOptions options) {
        return (RequestBuilder) super.apply(options);
    }

    public RequestBuilder listener(RequestListener requestListener) {
        return this;
    }

    // The model every load ends in.
    public RequestBuilder loadGeneric(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder load(Object model) {
        return loadGeneric(model);
    }

    public RequestBuilder load(String path) {
        return loadGeneric(path);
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
}
