package com.seltavio.shenjishangxueyuan.entity;

/**
 * data: 1 when the class is on the shelf, 0 when not.
 */
public class ShiFouJiaRuKeChengJiaEntity {
    private int data;

    public int getData() {
        return data;
    }
}
