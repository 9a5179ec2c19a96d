/*
 * Mutable bean linking a music category id to one album's id and name, all stored as strings. Each
 * instance describes a single album within a category.
 */
package com.calsalio.clife.model.music;

import java.io.Serializable;

/**
 * 音乐分类
 */
public class CategoriesModle implements Serializable {
    private static final long serialVersionUID = 1L;
    private String categoryId; // 分类id
    private String albumId; // 专辑id
    private String albumName; // 专辑名称

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }
}
