/*
 * Reply carrying only a message string, exposed through a getter.
 */
package com.seltavio.shenjishangxueyuan.entity;

public class FanKuiEntity {
    private String message;

    public String getMessage() {
        return message;
    }
}
