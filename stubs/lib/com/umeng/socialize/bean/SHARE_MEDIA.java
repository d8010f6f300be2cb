// Stand-in for Umeng share (com.umeng.socialize.bean.SHARE_MEDIA): share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QZONE
}
