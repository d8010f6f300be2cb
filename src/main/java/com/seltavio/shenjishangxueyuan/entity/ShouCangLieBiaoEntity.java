/*
 * Holds one page of a paged list reply: DataBeanX has current_page, last_page and the DataBean
 * rows, each with course and class ids, a type, title, description and cover image.
 */
package com.seltavio.shenjishangxueyuan.entity;

import java.util.List;

public class ShouCangLieBiaoEntity {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private int current_page;
        private int last_page;
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Unlike the rows in LiShiEntity, these carry a description but no row id or class_title,
         * so the two row types are not interchangeable.
         */
        public static class DataBean {
            private int course_id;
            private int class_id;
            private int type;
            private String title;
            private String description;
            private String coverImg;

            public int getCourse_id() {
                return course_id;
            }

            public int getClass_id() {
                return class_id;
            }

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getCoverImg() {
                return coverImg;
            }
        }
    }
}
