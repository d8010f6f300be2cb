/*
 * Holds one lesson's id, title, resource, type, cover, duration, view count and progress fields.
 * It is Serializable so that it can travel inside AudioClassEntity. Only audition, lasttime and
 * learnover have setters, so they are the only fields the class lets callers change.
 */
package com.seltavio.shenjishangxueyuan.entity;

import java.io.Serializable;

/**
 * One lesson of a class outline.
 */
public class AudioCourseEntity implements Serializable {
    private int id;
    private String title;
    private String resource;
    private int type;
    private String coverImg;
    /**
     * Kept as an int next to its formatted string; ShouTingAdapter shows only the string and
     * treats null as no duration.
     */
    private int timelong;
    private String timelong_formart;
    private int views;
    private int audition;
    private int lasttime;
    /**
     * Has a setter but no getter.
     */
    private int learnover;
    private String progress;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getResource() {
        return resource;
    }

    public int getType() {
        return type;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getTimelong() {
        return timelong;
    }

    public String getTimelong_formart() {
        return timelong_formart;
    }

    public int getViews() {
        return views;
    }

    public int getAudition() {
        return audition;
    }

    public void setAudition(int audition) {
        this.audition = audition;
    }

    public int getLasttime() {
        return lasttime;
    }

    public void setLasttime(int lasttime) {
        this.lasttime = lasttime;
    }

    public void setLearnover(int learnover) {
        this.learnover = learnover;
    }

    public String getProgress() {
        return progress;
    }
}
