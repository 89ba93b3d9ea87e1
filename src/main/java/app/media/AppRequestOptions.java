package app.media;

import c.c.a.n.m;
import c.c.a.n.n;
import c.c.a.n.s;
import c.c.a.n.u.k;
import c.c.a.n.w.c.l;

/**
 * Each override forwards to the superclass and casts, so chained calls keep returning this
 * subtype.
 */
public final class AppRequestOptions extends c.c.a.r.f_2 implements Cloneable {

    public AppRequestOptions applyOptions(c.c.a.r.a_2<?> options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public c.c.a.r.a_2 a(c.c.a.r.a_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public c.c.a.r.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public c.c.a.r.a_2 c_5() {
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public Object clone() {
        // clone goes through c_5, so the copy also comes out as AppRequestOptions.
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public c.c.a.r.a_2 d(Class resourceClass) {
        return (AppRequestOptions) super.d(resourceClass);
    }

    @Override
    public c.c.a.r.a_2 e(k strategy) {
        return (AppRequestOptions) super.e(strategy);
    }

    @Override
    public c.c.a.r.a_2 f(l strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    public c.c.a.r.a_2 h() {
        // Sets u directly and returns this instead of forwarding to the superclass.
        u = true;
        return this;
    }

    @Override
    public c.c.a.r.a_2 i() {
        return (AppRequestOptions) super.i();
    }

    @Override
    public c.c.a.r.a_2 j() {
        return (AppRequestOptions) super.j();
    }

    @Override
    public c.c.a.r.a_2 k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public c.c.a.r.a_2 m(int width, int height) {
        return (AppRequestOptions) super.m(width, height);
    }

    @Override
    public c.c.a.r.a_2 n(c.c.a.g_2 priority) {
        return (AppRequestOptions) super.n(priority);
    }

    @Override
    public c.c.a.r.a_2 p(n option, Object value) {
        return (AppRequestOptions) super.p(option, value);
    }

    @Override
    public c.c.a.r.a_2 q(m transformation) {
        return (AppRequestOptions) super.q(transformation);
    }

    @Override
    public c.c.a.r.a_2 r(boolean flag) {
        return (AppRequestOptions) super.r(flag);
    }


    @Override
    public c.c.a.r.a_2 s(s transformation) {
        // Calls t with true rather than the superclass s.
        return (AppRequestOptions) t(transformation, true);
    }

    @Override
    public c.c.a.r.a_2 w(boolean flag) {
        return (AppRequestOptions) super.w(flag);
    }
}
