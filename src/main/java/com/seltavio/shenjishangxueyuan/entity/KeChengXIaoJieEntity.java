/*
 * Wraps a reply whose inner DataBeanX holds a list of AudioCourseEntity items and a canlearn int;
 * only that inner class is marked Serializable.
 */
package com.seltavio.shenjishangxueyuan.entity;

import java.io.Serializable;
import java.util.List;

public class KeChengXIaoJieEntity {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {
        private List<AudioCourseEntity> data;
        private int canlearn;

        public List<AudioCourseEntity> getData() {
            return data;
        }

        public int getCanlearn() {
            return canlearn;
        }
    }
}
