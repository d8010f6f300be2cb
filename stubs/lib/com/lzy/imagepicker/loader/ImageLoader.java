// Stand-in for the ImagePicker library (com.lzy.imagepicker.loader.ImageLoader): image loading hook.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
