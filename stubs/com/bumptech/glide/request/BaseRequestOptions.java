// Stand-in for Glide's BaseRequestOptions: the option setters the app's builders override. This
// stand-in only decodes the file (com.bumptech.glide.RequestBuilder), so the options change nothing
// and each setter returns these options; clone() copies them unlocked, lock() locks them (isLocked).
package com.bumptech.glide.request;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public abstract class BaseRequestOptions<T> implements Cloneable {
    // Locked: set by lock().
    protected boolean isLocked;

    /**
     * Returns these options unchanged, unlike Glide, which merges the given options into them.
     */
    public BaseRequestOptions apply(BaseRequestOptions options) {
        return this;
    }

    /**
     * Returns this without enabling auto-clone or locking, unlike Glide.
     */
    public BaseRequestOptions autoClone() {
        return this;
    }

    // An unlocked copy.
    public BaseRequestOptions clone() {
        try {
            BaseRequestOptions copy = (BaseRequestOptions) super.clone();
            copy.isLocked = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Setters record nothing and ignore isLocked, where Glide throws IllegalStateException on
     * changing locked options.
     */
    public BaseRequestOptions decode(Class resourceClass) {
        return this;
    }

    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return this;
    }

    public BaseRequestOptions lock() {
        isLocked = true;
        return this;
    }

    public BaseRequestOptions optionalCenterCrop() {
        return this;
    }

    public BaseRequestOptions optionalCenterInside() {
        return this;
    }

    public BaseRequestOptions optionalFitCenter() {
        return this;
    }

    public BaseRequestOptions override(int width, int height) {
        return this;
    }

    public BaseRequestOptions priority(Priority priority) {
        return this;
    }

    public BaseRequestOptions set(Option option, Object value) {
        return this;
    }

    public BaseRequestOptions signature(Key signature) {
        return this;
    }

    public BaseRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return this;
    }

    public BaseRequestOptions transform(Transformation transformation) {
        return transform(transformation, true);
    }

    public BaseRequestOptions transform(Transformation transformation, boolean required) {
        return this;
    }

    public BaseRequestOptions useAnimationPool(boolean useAnimationPool) {
        return this;
    }
}
