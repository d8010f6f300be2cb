package com.seltavio.shenjishangxueyuan.entity;

/**
 * EventBus event: the player moved to another lesson.
 */
public class AudioPosEBMsgEntity {
    private int position;

    public AudioPosEBMsgEntity(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
