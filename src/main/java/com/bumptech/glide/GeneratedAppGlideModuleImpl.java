package com.bumptech.glide;

import android.content.Context;

import app.media.AppRequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.brinolix.orhostatussaver.helper.MyAppGlideModule;

/**
 * What Glide's annotation processor generates for MyAppGlideModule: Glide loads it by name, and its
 * request managers are AppRequestManagers, whose builders are AppRequestBuilders.
 */
public final class GeneratedAppGlideModuleImpl extends MyAppGlideModule {

    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        return new AppRequestManager(glide, lifecycle, treeNode, context);
    }
}
