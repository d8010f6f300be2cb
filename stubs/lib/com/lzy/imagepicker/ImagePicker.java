// Stand-in for the ImagePicker library (com.lzy.imagepicker): settings holder and result extra name.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;

/**
 * ImageGridActivity hands on to Android's own picker, which offers none of these settings, so the
 * setters have no effect here.
 */
public class ImagePicker {

    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static final ImagePicker INSTANCE = new ImagePicker();

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader imageLoader) {
    }

    public void setShowCamera(boolean showCamera) {
    }

    public void setCrop(boolean crop) {
    }

    public void setSaveRectangle(boolean saveRectangle) {
    }

    public void setFocusHeight(int focusHeight) {
    }

    public void setFocusWidth(int focusWidth) {
    }

    public void setSelectLimit(int selectLimit) {
    }

    public void setOutPutX(int outPutX) {
    }

    public void setOutPutY(int outPutY) {
    }
}
