/*
 * Gives Glide's RequestBuilder a subclass whose chained calls come back as this class. Each
 * override forwards to the superclass setter, or to loadGeneric for models, and casts the result,
 * so a chain started from AppRequestManager.as keeps the subclass type. The casts hold because the
 * forwarded calls hand back this builder or a copy of it, and a copy made through clone keeps the
 * runtime class. Besides the two load overloads, lock and transform also skip the matching
 * superclass method.
 */
package app.media;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * TranscodeType is the class the loaded resource is delivered as; AppRequestManager passes Bitmap,
 * Drawable or whatever class reaches its as method.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * The transcode class given here stays fixed for the builder's life; options and the model are
     * added afterwards through the chained calls.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Unlike load(String), the declared return is already AppRequestBuilder, so callers need no
     * cast of their own.
     */
    public AppRequestBuilder<TranscodeType> loadFromString(String string) {
        // loadFromString and both loads route through loadGeneric.
        return (AppRequestBuilder<TranscodeType>) loadGeneric(string);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // The superclass copy comes from Object.clone, which keeps the runtime class, so this cast
        // holds for the copy.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public RequestBuilder apply(BaseRequestOptions options) {
        // The cast keeps a chain such as as(...).apply(...).load(...) typed as this builder;
        // AppRequestManager.asBitmap relies on it.
        return (AppRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    public RequestBuilder listener(RequestListener requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @Override
    public RequestBuilder load(String url) {
        return (AppRequestBuilder<TranscodeType>) loadGeneric(url);
    }

    /**
     * Any model type, not only String, takes this path into loadGeneric, so choosing a loader for
     * the model is left to Glide's registry.
     */
    @Override
    public RequestBuilder load(Object model) {
        return (AppRequestBuilder<TranscodeType>) loadGeneric(model);
    }

    @Override
    public BaseRequestOptions decode(Class resourceClass) {
        // decode through useAnimationPool all share one shape: call the superclass setter with the
        // same arguments, then cast the returned options object back to this builder type.
        return (AppRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public BaseRequestOptions lock() {
        // Sets isLocked directly and returns this instead of forwarding to the superclass.
        isLocked = true;
        // Returning this puts the locked object itself back into the chain rather than a copy.
        return this;
    }

    @Override
    public BaseRequestOptions optionalCenterCrop() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public BaseRequestOptions optionalCenterInside() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public BaseRequestOptions optionalFitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public BaseRequestOptions override(int width, int height) {
        // Width and height are forwarded untouched; any range checking is left to the superclass.
        return (AppRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public BaseRequestOptions priority(Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public BaseRequestOptions set(Option option, Object value) {
        return (AppRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public BaseRequestOptions signature(Key signature) {
        return (AppRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @Override
    public BaseRequestOptions skipMemoryCache(boolean flag) {
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(flag);
    }

    @Override
    public BaseRequestOptions transform(Transformation transformation) {
        // Calls the two-argument transform with true rather than the superclass transform.
        return (AppRequestBuilder<TranscodeType>) transform(transformation, true);
    }

    @Override
    public BaseRequestOptions useAnimationPool(boolean flag) {
        return (AppRequestBuilder<TranscodeType>) super.useAnimationPool(flag);
    }
}
