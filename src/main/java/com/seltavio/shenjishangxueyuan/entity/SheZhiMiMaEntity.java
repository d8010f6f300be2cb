/*
 * Holds one message string; it stays null if the reply lacks it.
 */
package com.seltavio.shenjishangxueyuan.entity;

public class SheZhiMiMaEntity {
    private String message;

    public String getMessage() {
        return message;
    }
}
