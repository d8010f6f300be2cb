package com.seltavio.shenjishangxueyuan.entity;

import java.util.List;

/**
 * Class outline; canlearn is set by the caller from the class detail.
 */
public class KeChengDaGangEntity {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<AudioCourseEntity> data;
        private int canlearn;

        public List<AudioCourseEntity> getData() {
            return data;
        }

        public int getCanlearn() {
            return canlearn;
        }

        public void setCanlearn(int canlearn) {
            this.canlearn = canlearn;
        }
    }
}
