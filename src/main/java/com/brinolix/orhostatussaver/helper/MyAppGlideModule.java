/*
 * Subclasses Glide's AppGlideModule without overriding anything, so Glide's defaults stand.
 */
package com.brinolix.orhostatussaver.helper;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {
}
