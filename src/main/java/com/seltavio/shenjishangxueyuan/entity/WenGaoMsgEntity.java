package com.seltavio.shenjishangxueyuan.entity;

/**
 * EventBus event: the transcript screen was created.
 */
public class WenGaoMsgEntity {
    private boolean wenGaoCreate;

    public WenGaoMsgEntity(boolean wenGaoCreate) {
        this.wenGaoCreate = wenGaoCreate;
    }

    public boolean isWenGaoCreate() {
        return wenGaoCreate;
    }
}
