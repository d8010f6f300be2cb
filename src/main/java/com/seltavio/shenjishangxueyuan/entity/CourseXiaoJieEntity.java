/*
 * Reply with a single lesson in data, giving its id and resource string; getData returns null if
 * data was never set.
 */
package com.seltavio.shenjishangxueyuan.entity;

public class CourseXiaoJieEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String resource;

        public int getId() {
            return id;
        }

        public String getResource() {
            return resource;
        }
    }
}
