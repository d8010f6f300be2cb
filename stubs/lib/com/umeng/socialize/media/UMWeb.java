// Stand-in for Umeng share (com.umeng.socialize.media.UMWeb): a web page to share, named by its link.
package com.umeng.socialize.media;

public class UMWeb {

    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }

    @Override
    public String toString() {
        return url;
    }
}
