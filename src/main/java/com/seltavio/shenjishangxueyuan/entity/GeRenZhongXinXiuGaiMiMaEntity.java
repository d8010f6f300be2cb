/*
 * Reply with only a message string and no setter.
 */
package com.seltavio.shenjishangxueyuan.entity;

public class GeRenZhongXinXiuGaiMiMaEntity {
    private String message;

    public String getMessage() {
        return message;
    }
}
