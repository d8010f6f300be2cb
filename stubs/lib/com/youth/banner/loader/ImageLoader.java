// Stand-in for Banner 1.4.x ImageLoader (com.youth.banner.loader): the app's subclass loads one image into a page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
