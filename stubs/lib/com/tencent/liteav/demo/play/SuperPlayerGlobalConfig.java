// Stand-in for Tencent's SuperPlayer demo module (com.tencent.liteav.demo.play.SuperPlayerGlobalConfig): player settings.
package com.tencent.liteav.demo.play;

/** Settings the code sets; the stand-in player has no float window, cache or renderer to apply them to. */
public class SuperPlayerGlobalConfig {

    private static final SuperPlayerGlobalConfig INSTANCE = new SuperPlayerGlobalConfig();

    public boolean enableFloatWindow;
    public TXRect floatViewRect;
    public int maxCacheItem;
    public boolean enableHWAcceleration;
    public int renderMode;

    public static SuperPlayerGlobalConfig getInstance() {
        return INSTANCE;
    }

    public static class TXRect {
        public int x;
        public int y;
        public int width;
        public int height;
    }
}
