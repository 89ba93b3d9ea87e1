// Stand-in for Glide's Glide class: one instance holding the app's module, loaded by name as Glide
// loads its generated module, which makes the request managers.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.module.AppGlideModule;

public class Glide {
    static Glide instance;
    final AppGlideModule module;

    Glide(AppGlideModule module) {
        this.module = module;
    }

    public static synchronized Glide get(Context context) {
        if (instance == null) {
            try {
                instance = new Glide((AppGlideModule) Class.forName("com.bumptech.glide.GeneratedAppGlideModuleImpl").getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        return instance;
    }

    public static RequestManager with(Context context) {
        Glide glide = get(context);
        return glide.module.build(glide, new Lifecycle() {}, new RequestManagerTreeNode() {}, context);
    }
}
