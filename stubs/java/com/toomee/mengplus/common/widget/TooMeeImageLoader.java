/*
 * Stand-in for the TooMee ad SDK's image-loader hook (no registry serves that SDK); the app
 * implements it and hands it to TooMeeManager.init.
 */
package com.toomee.mengplus.common.widget;

import android.widget.ImageView;

public interface TooMeeImageLoader {

    void loadImage(String imageUrl, ImageView imageView);

    void loadImage(int placeId, ImageView imageView, int priority);
}
