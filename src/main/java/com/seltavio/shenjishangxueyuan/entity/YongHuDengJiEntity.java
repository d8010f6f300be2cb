/*
 * Holds a reply with one DataBean: a level_name and a NextBean that holds next_level and
 * next_name.
 */
package com.seltavio.shenjishangxueyuan.entity;

public class YongHuDengJiEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String level_name;
        private NextBean next;

        public String getLevel_name() {
            return level_name;
        }

        public NextBean getNext() {
            return next;
        }
    }

    /**
     * Nested in the outer class rather than in DataBean, so it is named
     * YongHuDengJiEntity.NextBean; getNext() is null when the reply has no next key.
     */
    public static class NextBean {
        private int next_level;
        private String next_name;

        public int getNext_level() {
            return next_level;
        }

        public String getNext_name() {
            return next_name;
        }
    }
}
