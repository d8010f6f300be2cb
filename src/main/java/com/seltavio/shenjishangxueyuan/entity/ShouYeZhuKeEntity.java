/*
 * Holds a reply with one DataBean: id, title, cover image, course_count and canlearn. Parsers such
 * as Gson match JSON keys to these field names exactly, and missing ints read as 0.
 */
package com.seltavio.shenjishangxueyuan.entity;

public class ShouYeZhuKeEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String coverImg;
        private int course_count;
        private int canlearn;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public int getCourse_count() {
            return course_count;
        }

        public int getCanlearn() {
            return canlearn;
        }
    }
}
