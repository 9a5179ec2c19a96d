/*
 * Mutable base bean with id, title and content strings. RunModel adds picture and link fields and
 * ShowModel adds a type, so any change here reaches both subclasses.
 */
package com.calsalio.clife.model.operate;

import java.io.Serializable;

/**
 * 资讯
 */
public class NewsModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id; // 资讯、活动、晒单的id
    private String title; // 标题
    private String content; // 内容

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
