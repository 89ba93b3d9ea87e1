// Stand-in for Glide's AppGlideModule. Glide asks the module for its request managers (build, as
// Glide's request manager factory does); the app's generated module answers with the app's own
// request manager.
package com.bumptech.glide.module;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public abstract class AppGlideModule {
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        return new RequestManager(glide, lifecycle, treeNode, context);
    }
}
