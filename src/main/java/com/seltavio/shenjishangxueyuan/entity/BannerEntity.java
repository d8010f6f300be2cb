/*
 * Reply holding a list of banner entries, each with an image, an int type and an href; only
 * getters are declared.
 */
package com.seltavio.shenjishangxueyuan.entity;

import java.util.List;

public class BannerEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String image;
        private int type;
        private String href;

        public String getImage() {
            return image;
        }

        public int getType() {
            return type;
        }

        public String getHref() {
            return href;
        }
    }
}
