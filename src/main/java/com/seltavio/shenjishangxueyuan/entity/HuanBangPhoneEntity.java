/*
 * Reply with an int error value and a message string, both read-only.
 */
package com.seltavio.shenjishangxueyuan.entity;

public class HuanBangPhoneEntity {
    private int error;
    private String message;

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
