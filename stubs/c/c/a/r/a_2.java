// Stand-in for Glide's BaseRequestOptions (obfuscated name c.c.a.r.a_2): the option setters the app's
// builders override. This stand-in only decodes the file (c.c.a.i), so the options change nothing
// and each setter returns these options; c_5() clones them unlocked, h() locks them (u).
package c.c.a.r;

import c.c.a.g_2;
import c.c.a.n.m;
import c.c.a.n.n;
import c.c.a.n.s;
import c.c.a.n.u.k;
import c.c.a.n.w.c.l;

public abstract class a_2<T> implements Cloneable {
    // Locked: set by h().
    protected boolean u;

    // apply
    public a_2 a(a_2 options) {
        return this;
    }

    public a_2 b() {
        return this;
    }

    // clone: an unlocked copy.
    public a_2 c_5() {
        try {
            a_2 copy = (a_2) super.clone();
            copy.u = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public a_2 d(Class resourceClass) {
        return this;
    }

    public a_2 e(k strategy) {
        return this;
    }

    public a_2 f(l strategy) {
        return this;
    }

    public a_2 h() {
        u = true;
        return this;
    }

    public a_2 i() {
        return this;
    }

    public a_2 j() {
        return this;
    }

    public a_2 k() {
        return this;
    }

    public a_2 m(int width, int height) {
        return this;
    }

    public a_2 n(g_2 priority) {
        return this;
    }

    public a_2 p(n option, Object value) {
        return this;
    }

    public a_2 q(m signature) {
        return this;
    }

    public a_2 r(boolean skipMemoryCache) {
        return this;
    }

    public a_2 s(s transformation) {
        return t(transformation, true);
    }

    public a_2 t(s transformation, boolean required) {
        return this;
    }

    public a_2 w(boolean onlyFromCache) {
        return this;
    }
}
