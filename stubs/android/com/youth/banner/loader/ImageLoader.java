/*
 * Stand-in for Banner 1.x (com.youth.banner, not served): loads one banner image into the ImageView that
 * createImageView makes. Not the real library.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
