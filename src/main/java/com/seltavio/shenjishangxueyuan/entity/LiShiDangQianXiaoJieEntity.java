/*
 * Holds a reply with one DataBean: a resource string and three ints, audition, learnover and
 * lasttime. A missing key leaves an int at 0, so a real 0 and an absent value look the same.
 */
package com.seltavio.shenjishangxueyuan.entity;

public class LiShiDangQianXiaoJieEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String resource;
        private int audition;
        private int learnover;
        private int lasttime;

        public String getResource() {
            return resource;
        }

        public int getAudition() {
            return audition;
        }

        public int getLearnover() {
            return learnover;
        }

        public int getLasttime() {
            return lasttime;
        }
    }
}
