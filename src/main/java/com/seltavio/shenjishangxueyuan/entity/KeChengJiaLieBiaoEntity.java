/*
 * Reply for a paged list: data.data holds the entries and data.last_page is an int page value.
 * Each entry carries a class id and title, a course title, a cover, a type and a course count, all
 * read-only.
 */
package com.seltavio.shenjishangxueyuan.entity;

import java.util.List;

public class KeChengJiaLieBiaoEntity {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int class_id;
            private String class_title;
            private String course_title;
            private String coverImg;
            private int type;
            /**
             * A boxed Integer that can be null, unlike the int fields; assigning it to an int
             * unboxes it and throws NullPointerException when it is null.
             */
            private Integer course_count;

            public int getClass_id() {
                return class_id;
            }

            public String getClass_title() {
                return class_title;
            }

            public String getCourse_title() {
                return course_title;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public int getType() {
                return type;
            }

            public Integer getCourse_count() {
                return course_count;
            }
        }
    }
}
