package com.seltavio.shenjishangxueyuan.entity;

/**
 * data: points a registration through the invitation earns.
 */
public class ZhuCeJiFenEntity {
    private int data;

    public int getData() {
        return data;
    }
}
