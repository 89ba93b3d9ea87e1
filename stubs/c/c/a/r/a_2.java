// Stand-in for Glide's BaseRequestOptions (obfuscated name c.c.a.r.a_2): the options of a request,
// kept as settings that a(...) copies from other options and c_5() clones.
package c.c.a.r;

import c.c.a.g_2;
import c.c.a.n.m;
import c.c.a.n.n;
import c.c.a.n.s;
import c.c.a.n.u.k;
import c.c.a.n.w.c.l;

import java.util.HashMap;
import java.util.Map;

public abstract class a_2<T> implements Cloneable {
    // Locked: set by h().
    protected boolean u;
    protected Map<Object, Object> settings = new HashMap<>();

    protected a_2 set(Object key, Object value) {
        settings.put(key, value);
        return this;
    }

    // apply: takes over the settings of the other options.
    public a_2 a(a_2 options) {
        settings.putAll(options.settings);
        return this;
    }

    public a_2 b() {
        return set("transform", "centerCrop");
    }

    // clone: an unlocked copy with its own settings.
    public a_2 c_5() {
        try {
            a_2 copy = (a_2) super.clone();
            copy.settings = new HashMap<>(settings);
            copy.u = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public a_2 d(Class resourceClass) {
        return set("decode", resourceClass);
    }

    public a_2 e(k strategy) {
        return set("diskCacheStrategy", strategy);
    }

    public a_2 f(l strategy) {
        return set("downsample", strategy);
    }

    public a_2 h() {
        u = true;
        return this;
    }

    public a_2 i() {
        return set("transform", "centerInside");
    }

    public a_2 j() {
        return set("transform", "fitCenter");
    }

    public a_2 k() {
        return set("transform", "circleCrop");
    }

    public a_2 m(int width, int height) {
        return set("size", new int[]{width, height});
    }

    public a_2 n(g_2 priority) {
        return set("priority", priority);
    }

    public a_2 p(n option, Object value) {
        return set(option, value);
    }

    public a_2 q(m signature) {
        return set("signature", signature);
    }

    public a_2 r(boolean skipMemoryCache) {
        return set("skipMemoryCache", skipMemoryCache);
    }

    public a_2 s(s transformation) {
        return t(transformation, true);
    }

    public a_2 t(s transformation, boolean required) {
        set("transformRequired", required);
        return set("transform", transformation);
    }

    public a_2 w(boolean onlyFromCache) {
        return set("onlyFromCache", onlyFromCache);
    }
}
