/*
 * Holds a reply whose data is a top-level list of DataBean items, each with an id, title,
 * description and cover image. A missing data key leaves getData() null, not an empty list.
 */
package com.seltavio.shenjishangxueyuan.entity;

import java.util.List;

public class TuiJianWenGaoEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String description;
        private String coverImg;

        public int getId() {
            return id;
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
