/*
 * Extends Glide's AppGlideModule with no overrides, adding no image-loading configuration of its
 * own.
 */
package com.zalsarix;

import com.bumptech.glide.module.AppGlideModule;

public final class MyAppGlideModule extends AppGlideModule {
}
