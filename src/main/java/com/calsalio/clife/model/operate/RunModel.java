package com.calsalio.clife.model.operate;

import java.io.Serializable;

/**
 * 运营活动
 */
public class RunModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id; // 活动id
    private String title; // 标题
    private String pictureUrl; // 图片链接
    private String content; // 内容
    private String url; // 链接

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
