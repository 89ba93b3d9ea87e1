package app.media;

import android.content.Context;

import c.c.a.i;
import c.c.a.j;
import c.c.a.n.m;
import c.c.a.n.n;
import c.c.a.n.s;
import c.c.a.n.u.k;
import c.c.a.n.w.c.l;

/**
 * Request builder whose overrides forward and cast back, keeping chained calls typed as
 * AppRequestBuilder.
 */
public class AppRequestBuilder<TranscodeType> extends i<TranscodeType> implements Cloneable {

    public AppRequestBuilder(c.c.a.c_2 glide, j requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public AppRequestBuilder<TranscodeType> loadFromString(String string) {
        // loadFromString, F and E all route through G.
        return (AppRequestBuilder<TranscodeType>) G(string);
    }

    @Override
    public AppRequestBuilder<TranscodeType> c_5() {
        return (AppRequestBuilder<TranscodeType>) super.c_5();
    }

    @Override
    public i y_3(c.c.a.r.a_2 options) {
        return (AppRequestBuilder<TranscodeType>) super.y_3(options);
    }

    @Override
    public c.c.a.r.a_2 a(c.c.a.r.a_2 options) {
        // Forwards to y_3 rather than the superclass a.
        return (AppRequestBuilder<TranscodeType>) super.y_3(options);
    }

    @Override
    public i x(c.c.a.r.e_2 requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.x(requestListener);
    }

    @Override
    public i F(String url) {
        return (AppRequestBuilder<TranscodeType>) G(url);
    }

    @Override
    public i E(Object model) {
        return (AppRequestBuilder<TranscodeType>) G(model);
    }

    @Override
    public c.c.a.r.a_2 d(Class resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.d(resourceClass);
    }

    @Override
    public c.c.a.r.a_2 e(k strategy) {
        return (AppRequestBuilder<TranscodeType>) super.e(strategy);
    }

    @Override
    public c.c.a.r.a_2 f(l strategy) {
        return (AppRequestBuilder<TranscodeType>) super.f(strategy);
    }

    @Override
    public c.c.a.r.a_2 h() {
        // Sets u directly and returns this instead of forwarding to the superclass.
        u = true;
        return this;
    }

    @Override
    public c.c.a.r.a_2 i() {
        return (AppRequestBuilder<TranscodeType>) super.i();
    }

    @Override
    public c.c.a.r.a_2 j() {
        return (AppRequestBuilder<TranscodeType>) super.j();
    }

    @Override
    public c.c.a.r.a_2 k() {
        return (AppRequestBuilder<TranscodeType>) super.k();
    }

    @Override
    public c.c.a.r.a_2 m(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.m(width, height);
    }

    @Override
    public c.c.a.r.a_2 n(c.c.a.g_2 priority) {
        return (AppRequestBuilder<TranscodeType>) super.n(priority);
    }

    @Override
    public c.c.a.r.a_2 p(n option, Object value) {
        return (AppRequestBuilder<TranscodeType>) super.p(option, value);
    }

    @Override
    public c.c.a.r.a_2 q(m transformation) {
        return (AppRequestBuilder<TranscodeType>) super.q(transformation);
    }

    @Override
    public c.c.a.r.a_2 r(boolean flag) {
        return (AppRequestBuilder<TranscodeType>) super.r(flag);
    }

    @Override
    public c.c.a.r.a_2 s(s transformation) {
        // Calls t with true rather than the superclass s.
        return (AppRequestBuilder<TranscodeType>) t(transformation, true);
    }

    @Override
    public c.c.a.r.a_2 w(boolean flag) {
        return (AppRequestBuilder<TranscodeType>) super.w(flag);
    }

    @Override
    public Object clone() {
        // Delegates to c_5 so the copy keeps this type.
        return c_5();
    }
}
