/*
 * Image loader for the picker that loads each local path as a File through Glide, centre-cropped
 * into the view. The width and height hints are not used.
 */
package com.seltavio.shenjishangxueyuan.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Loads the picker's local images with Glide.
 */
public class GlideImageLoaderForPicker implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(new File(path)).centerCrop().into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
