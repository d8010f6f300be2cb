/*
 * Holds a reply whose data is a top-level list, not an object, of DataBean entries that each carry
 * only a nickname.
 */
package com.seltavio.shenjishangxueyuan.entity;

import java.util.List;

public class MineYaoQingHuiYuanLieBiaoEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
