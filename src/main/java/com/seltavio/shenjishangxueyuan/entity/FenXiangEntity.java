package com.seltavio.shenjishangxueyuan.entity;

/**
 * Share link reply; data is the link.
 */
public class FenXiangEntity {
    private String data;

    public String getData() {
        return data;
    }
}
