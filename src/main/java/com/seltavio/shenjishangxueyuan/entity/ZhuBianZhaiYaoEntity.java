/*
 * Holds a reply with one DataBean: class id, title and cover, the item's title, description and
 * formatted duration, a lecturer string, is_collect, canlearn and a jsonStr list of type/value
 * pairs.
 */
package com.seltavio.shenjishangxueyuan.entity;

import java.util.List;

public class ZhuBianZhaiYaoEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int class_id;
        private String class_title;
        private String class_coverImg;
        private String title;
        private String description;
        private String timelong_formart;
        private String lecturer;
        private int is_collect;
        /**
         * canlearn and is_collect are ints, so each reads 0 when its key is missing.
         */
        private int canlearn;
        /**
         * Null when the key is absent; each element holds a type string and a value string.
         */
        private List<JsonStrBean> jsonStr;

        public int getClass_id() {
            return class_id;
        }

        public String getClass_title() {
            return class_title;
        }

        public String getClass_coverImg() {
            return class_coverImg;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getTimelong_formart() {
            return timelong_formart;
        }

        public String getLecturer() {
            return lecturer;
        }

        public int getIs_collect() {
            return is_collect;
        }

        /**
         * Only is_collect has a setter, so it alone can change after parsing; the change stays in
         * this object.
         */
        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getCanlearn() {
            return canlearn;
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
