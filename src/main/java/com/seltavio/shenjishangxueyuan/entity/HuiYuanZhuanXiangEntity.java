/*
 * Reply whose list sits two levels down, in data.data. Each item gives an id, a title and a cover,
 * which ZhuanXiangHaoKeAdapter binds to a tile, passing the id on as a string.
 */
package com.seltavio.shenjishangxueyuan.entity;

import java.util.List;

public class HuiYuanZhuanXiangEntity {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Returns null if the list was never set; ZhuanXiangHaoKeAdapter accepts a null list as
         * zero items.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private String title;
            private String coverImg;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCoverImg() {
                return coverImg;
            }
        }
    }
}
