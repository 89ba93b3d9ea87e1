package com.bumptech.glide;

import android.content.Context;

import app.media.AppRequestManager;
import c.c.a.c_2;
import c.c.a.j;
import c.c.a.o.l;
import c.c.a.o.q;
import com.brinolix.orhostatussaver.helper.MyAppGlideModule;

/**
 * What Glide's annotation processor generates for MyAppGlideModule: Glide loads it by name, and its
 * request managers are AppRequestManagers, whose builders are AppRequestBuilders.
 */
public final class GeneratedAppGlideModuleImpl extends MyAppGlideModule {

    @Override
    public j a(c_2 glide, l lifecycle, q treeNode, Context context) {
        return new AppRequestManager(glide, lifecycle, treeNode, context);
    }
}
