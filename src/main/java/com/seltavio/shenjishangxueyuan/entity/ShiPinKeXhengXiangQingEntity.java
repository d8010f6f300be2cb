/*
 * Holds a lesson detail reply with one DataBean: texts, a resource string, lesson and class
 * covers, a raw and a formatted duration, counters, flags and a jsonStr list of type/value pairs.
 * is_collect is the only field with a setter, so it is the one value a screen can change after
 * parsing.
 */
package com.seltavio.shenjishangxueyuan.entity;

import java.util.List;

public class ShiPinKeXhengXiangQingEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String description;
        private String resource;
        private String coverImg;
        private String class_coverImg;
        /**
         * timelong and timelong_formart both come straight from the reply; neither is computed
         * from the other here, so they can disagree.
         */
        private int timelong;
        private String timelong_formart;
        private int views;
        private int audition;
        private int canlearn;
        private int is_collect;
        private List<JsonStrBean> jsonStr;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getResource() {
            return resource;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getClass_coverImg() {
            return class_coverImg;
        }

        public int getTimelong() {
            return timelong;
        }

        public String getTimelong_formart() {
            return timelong_formart;
        }

        public int getViews() {
            return views;
        }

        public int getAudition() {
            return audition;
        }

        public int getCanlearn() {
            return canlearn;
        }

        public int getIs_collect() {
            return is_collect;
        }

        /**
         * Changes only this in-memory object; nothing here sends the new value anywhere.
         */
        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public List<JsonStrBean> getJsonStr() {
            return jsonStr;
        }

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
