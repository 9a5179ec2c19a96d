/*
 * Mutable bean holding just the string id of a collected music track; the id is null until set.
 */
package com.calsalio.clife.model.music;

import java.io.Serializable;

/**
 * 音乐收藏
 */
public class CollectModle implements Serializable {
    private static final long serialVersionUID = 1L;
    private String musicId; // 音乐id

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }
}
