// Stand-in for Glide's RequestManager: makes request builders; its default options
// (setRequestOptions) change nothing in this stand-in (see BaseRequestOptions).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class RequestManager {
    // The options of a bitmap request.
    public static final RequestOptions DECODE_TYPE_BITMAP = (RequestOptions) new RequestOptions().decode(Bitmap.class).lock();

    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        this.glide = glide;
        this.context = context;
        setRequestOptions(new RequestOptions());
    }

    public RequestBuilder as(Class resourceClass) {
        return new RequestBuilder(glide, this, resourceClass, context);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return as(Bitmap.class).apply(DECODE_TYPE_BITMAP);
    }

    public RequestBuilder<Drawable> load(String path) {
        return as(Drawable.class).load(path);
    }

    // Nothing to keep, the options change nothing here.
    public void setRequestOptions(RequestOptions options) {
    }
}
