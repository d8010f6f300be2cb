/*
 * Holds a login reply: a message plus a DataBean with the token string and the isset_pass int.
 */
package com.seltavio.shenjishangxueyuan.entity;

public class LoginEntity {
    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        /**
         * A plain int, so a reply without isset_pass reads as 0.
         */
        private int isset_pass;

        public String getToken() {
            return token;
        }

        public int getIsset_pass() {
            return isset_pass;
        }
    }
}
