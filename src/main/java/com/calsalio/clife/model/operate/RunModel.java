/*
 * NewsModel subclass adding a picture URL and a target link. pictureUrl and url are separate
 * fields, so the image and the destination can differ.
 */
package com.calsalio.clife.model.operate;

/**
 * 运营活动：资讯的字段加图片、链接
 */
public class RunModel extends NewsModel {
    private static final long serialVersionUID = 1L;
    private String pictureUrl; // 图片链接
    private String url; // 链接

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
