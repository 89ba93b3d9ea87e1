/*
 * Subclass of Glide's RequestOptions whose setters hand back an instance of this class, mirroring
 * AppRequestBuilder. AppRequestManager.setRequestOptions converts plain options into this type
 * through applyOptions on a fresh instance. Each override forwards to the superclass and casts,
 * except lock, which sets the flag itself, and transform, which calls the two-argument overload.
 */
package app.media;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Typed twin of apply: merges every option set on the argument into this instance and returns
     * the result as AppRequestOptions, which is the type the manager needs to pass on.
     */
    public AppRequestOptions applyOptions(BaseRequestOptions<?> options) {
        return (AppRequestOptions) super.apply(options);
    }

    /**
     * Same merge as applyOptions, but declared with the raw base type as the override signature
     * requires.
     */
    @Override
    public BaseRequestOptions apply(BaseRequestOptions options) {
        return (AppRequestOptions) super.apply(options);
    }

    /**
     * Once auto-clone is on, later setters work on copies made through clone, which is overridden
     * below to keep this class.
     */
    @Override
    public BaseRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public BaseRequestOptions clone() {
        // The copy also comes out as AppRequestOptions.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public BaseRequestOptions decode(Class resourceClass) {
        // decode through useAnimationPool forward to the superclass with the same arguments and
        // cast the result back, so chains on a default options object stay on this class.
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    @Override
    public BaseRequestOptions lock() {
        // Sets isLocked directly and returns this instead of forwarding to the superclass.
        isLocked = true;
        // Returning this hands the locked instance itself back to the caller, as
        // AppRequestBuilder.lock does.
        return this;
    }

    @Override
    public BaseRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public BaseRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public BaseRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public BaseRequestOptions override(int width, int height) {
        // Width and height are forwarded unchanged.
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public BaseRequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    public BaseRequestOptions set(Option option, Object value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public BaseRequestOptions signature(Key signature) {
        return (AppRequestOptions) super.signature(signature);
    }

    @Override
    public BaseRequestOptions skipMemoryCache(boolean flag) {
        return (AppRequestOptions) super.skipMemoryCache(flag);
    }


    @Override
    public BaseRequestOptions transform(Transformation transformation) {
        // Calls the two-argument transform with true rather than the superclass transform.
        return (AppRequestOptions) transform(transformation, true);
    }

    @Override
    public BaseRequestOptions useAnimationPool(boolean flag) {
        return (AppRequestOptions) super.useAnimationPool(flag);
    }
}
