/*
 * Loads an image URL into a view through Glide, which fetches it off the main thread and ties the
 * request to the view's context.
 */
package com.zalsarix.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class LGImageUtils {

    public void loadImageFromUrl(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
