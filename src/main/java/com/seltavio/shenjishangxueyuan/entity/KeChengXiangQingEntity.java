/*
 * Holds a course detail reply with one DataBean: ids, counters, texts, two images, a lecturer
 * intro and a jsonStr list of type/value string pairs. No constructor or setter assigns the
 * fields, so keys missing from the reply leave ints at 0 and strings or the list at null.
 */
package com.seltavio.shenjishangxueyuan.entity;

import java.util.List;

public class KeChengXiangQingEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int type;
        private int canlearn;
        private String title;
        private String description;
        private int views;
        private int course_count;
        private String coverImg;
        private String backImg;
        private String lecturer_intro;
        /**
         * Null when the reply has no jsonStr key, so code that iterates it needs a null check
         * first.
         */
        private List<JsonStrBean> jsonStr;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getCanlearn() {
            return canlearn;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public int getViews() {
            return views;
        }

        public int getCourse_count() {
            return course_count;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getBackImg() {
            return backImg;
        }

        public String getLecturer_intro() {
            return lecturer_intro;
        }

        public List<JsonStrBean> getJsonStr() {
            return jsonStr;
        }

        /**
         * Keeps type and value as raw strings; nothing in this class reads or checks them.
         */
        public static class JsonStrBean {
            private String type;
            private String value;

            public String getType() {
                return type;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
