/*
 * Holds a reply with one DataBean: course and class ids, the class title, a cover image, lasttime
 * and canlearn.
 */
package com.seltavio.shenjishangxueyuan.entity;

public class LastRecordEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int course_id;
        private int class_id;
        private String class_title;
        private String coverImg;
        /**
         * lasttime is a String here, while LiShiDangQianXiaoJieEntity keeps lasttime as an int, so
         * the two values cannot be copied across directly.
         */
        private String lasttime;
        private int canlearn;

        public int getCourse_id() {
            return course_id;
        }

        public int getClass_id() {
            return class_id;
        }

        public String getClass_title() {
            return class_title;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getLasttime() {
            return lasttime;
        }

        public int getCanlearn() {
            return canlearn;
        }
    }
}
