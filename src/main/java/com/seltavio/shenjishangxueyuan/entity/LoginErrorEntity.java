/*
 * Holds a single message string read from a reply.
 */
package com.seltavio.shenjishangxueyuan.entity;

public class LoginErrorEntity {
    private String message;

    public String getMessage() {
        return message;
    }
}
