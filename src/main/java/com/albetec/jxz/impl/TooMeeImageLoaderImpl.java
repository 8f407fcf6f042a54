/*
 * Loads ad images for the TooMee widget by handing each URL to Glide. Glide is bound to the
 * context from ConstantUtils.getAPPContext(), not the ImageView's own context.
 */
package com.albetec.jxz.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.albetec.lib_common.utils.ConstantUtils;
import com.toomee.mengplus.common.widget.TooMeeImageLoader;

/**
 * 
 * @ClassName:  TooMeeImageLoaderImpl   
 * @Description:加载广告图片
 */
public class TooMeeImageLoaderImpl implements TooMeeImageLoader {

    @Override
    public void loadImage(String imageUrl, ImageView imageView) {
        Glide.with(ConstantUtils.getAPPContext())
                .load(imageUrl)
                .into(imageView);
    }

    @Override
    public void loadImage(int placeId, ImageView imageView, int priority) {
    }
}
