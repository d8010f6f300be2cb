/*
 * Reply with the member's level name, integral count and a NextBean giving next_name and
 * up_integral.
 */
package com.seltavio.shenjishangxueyuan.entity;

public class HuiYuanJiFenEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String level_name;
        private int integral;
        private NextBean next;

        public String getLevel_name() {
            return level_name;
        }

        public int getIntegral() {
            return integral;
        }

        public NextBean getNext() {
            return next;
        }
    }

    /**
     * Declared directly in HuiYuanJiFenEntity, not inside DataBean, although only DataBean refers
     * to it.
     */
    public static class NextBean {
        private String next_name;
        private int up_integral;

        public String getNext_name() {
            return next_name;
        }

        public int getUp_integral() {
            return up_integral;
        }
    }
}
