package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.c.a.i;
import c.c.a.j;
import c.c.a.o.l;
import c.c.a.o.q;

public class AppRequestManager extends j {
    public AppRequestManager(c.c.a.c_2 glide, l lifecycle, q treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public i i(Class resourceClass) {
        // Every builder made here is an AppRequestBuilder, which the casts below rely on.
        return new AppRequestBuilder<>(b_4, this, resourceClass, c_4);
    }

    @Override
    public void n(c.c.a.r.f_2 se) {
        // Options not already of the subtype are copied into a new AppRequestOptions before being
        // passed on.
        if (!(se instanceof AppRequestOptions)) {
            se = new AppRequestOptions().applyOptions(se);
        }
        super.n(se);
    }

    @Override
    public AppRequestBuilder<Bitmap> j() {
        return (AppRequestBuilder<Bitmap>) i(Bitmap.class).y_3(j.l);
    }

    public i asDrawable() {
        return (AppRequestBuilder<Drawable>) i(Drawable.class);
    }

    public AppRequestBuilder<Drawable> loadDrawable(String url) {
        return (AppRequestBuilder<Drawable>) asDrawable().F(url);
    }

}
