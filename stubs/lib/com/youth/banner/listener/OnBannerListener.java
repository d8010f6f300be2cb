// Stand-in for Banner 1.4.x OnBannerListener (com.youth.banner.listener): a click on a page, 0-based.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
