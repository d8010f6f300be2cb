/*
 * Holds a course list reply: the top object wraps a DataBeanX, whose data list has one DataBean
 * per course with id, type, title, description, two images, views and course_count. MoRenFragment
 * parses it with Gson and gives getData().getData() to its adapter.
 */
package com.seltavio.shenjishangxueyuan.entity;

import java.util.List;

public class KeChengLieBiaoEntity {
    /**
     * Gson matches JSON keys to field names, so renaming a field such as course_count leaves it at
     * 0 or null without any error.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private int type;
            private String title;
            private String description;
            private String coverImg;
            private String backImg;
            private int views;
            private int course_count;

            public int getId() {
                return id;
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

            public String getBackImg() {
                return backImg;
            }

            public int getViews() {
                return views;
            }

            public int getCourse_count() {
                return course_count;
            }
        }
    }
}
