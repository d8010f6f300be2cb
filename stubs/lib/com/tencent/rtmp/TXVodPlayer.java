// Stand-in for Tencent's LiteAV player (com.tencent.rtmp.TXVodPlayer): the player handed to play events.
package com.tencent.rtmp;

/** The code only receives it in SuperPlayerView.PlayEventCallback; the stand-in view does the playing. */
public class TXVodPlayer {
}
