/*
 * Bundles a class's id, title, cover, canlearn value and lessons into one Serializable object so
 * that it can travel as an Intent or Bundle extra. Serializing it also serializes every
 * AudioCourseEntity in courseList.
 */
package com.seltavio.shenjishangxueyuan.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A class and its lessons, handed from the audio player to AudioService.
 */
public class AudioClassEntity implements Serializable {
    private String classId;
    private String title;
    private String coverImg;
    private int canlearn;
    /**
     * The List set here must itself be Serializable, such as an ArrayList, or writing the object
     * fails.
     */
    private List<AudioCourseEntity> courseList;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getCanlearn() {
        return canlearn;
    }

    public void setCanlearn(int canlearn) {
        this.canlearn = canlearn;
    }

    public List<AudioCourseEntity> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<AudioCourseEntity> courseList) {
        this.courseList = courseList;
    }
}
