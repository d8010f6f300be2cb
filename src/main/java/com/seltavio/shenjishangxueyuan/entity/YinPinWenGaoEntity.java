/*
 * Holds a reply with one DataBean: title, description, own and class cover images, class title, a
 * formatted duration, views, is_collect and a jsonStr list of type/value pairs. Unlike the other
 * detail replies it has no id or resource field.
 */
package com.seltavio.shenjishangxueyuan.entity;

import java.util.List;

public class YinPinWenGaoEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String description;
        private String coverImg;
        private String class_title;
        private String class_coverImg;
        private String timelong_formart;
        private int views;
        private int is_collect;
        /**
         * Null when the reply lacks the key; each pair keeps type and value as raw strings.
         */
        private List<JsonStrBean> jsonStr;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getClass_title() {
            return class_title;
        }

        public String getClass_coverImg() {
            return class_coverImg;
        }

        public String getTimelong_formart() {
            return timelong_formart;
        }

        public int getViews() {
            return views;
        }

        public int getIs_collect() {
            return is_collect;
        }

        /**
         * The only setter here; it changes is_collect in this in-memory object alone.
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
