package com.seltavio.shenjishangxueyuan.entity;

import java.util.List;

/**
 * Upload reply; data holds the uploaded picture URLs.
 */
public class PhotoEntity {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
