/*
 * Makes the Glide request manager hand out AppRequestBuilder instances and keep its default
 * options as AppRequestOptions. Builders are created in as; asBitmap and asDrawable build on it,
 * and loadDrawable adds a model on top of asDrawable.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public RequestBuilder as(Class resourceClass) {
        // Every typed request from this manager, asBitmap and asDrawable included, starts as a
        // fresh builder bound to this manager and its context.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public void setRequestOptions(RequestOptions options) {
        // Plain RequestOptions are copied onto a new AppRequestOptions first, so the defaults
        // handed to the superclass have the subclass type; options already of that type pass
        // through unchanged.
        if (!(options instanceof AppRequestOptions)) {
            options = new AppRequestOptions().applyOptions(options);
        }
        super.setRequestOptions(options);
    }

    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        // DECODE_TYPE_BITMAP is applied so the request decodes to a Bitmap, not only transcodes to
        // one.
        return (AppRequestBuilder<Bitmap>) as(Bitmap.class).apply(RequestManager.DECODE_TYPE_BITMAP);
    }

    public RequestBuilder asDrawable() {
        return (AppRequestBuilder<Drawable>) as(Drawable.class);
    }

    public AppRequestBuilder<Drawable> loadDrawable(String url) {
        return (AppRequestBuilder<Drawable>) asDrawable().load(url);
    }

}
