/*
 * Holds a user reply with one DataBean: nickname, mobile, headpic and create_days. create_days is
 * an int, so an absent key reads as 0, the same as a real zero.
 */
package com.seltavio.shenjishangxueyuan.entity;

public class UserEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String mobile;
        private String headpic;
        private int create_days;

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHeadpic() {
            return headpic;
        }

        public int getCreate_days() {
            return create_days;
        }
    }
}
