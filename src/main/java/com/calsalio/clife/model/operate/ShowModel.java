package com.calsalio.clife.model.operate;

import java.io.Serializable;

/**
 * 展示
 */
public class ShowModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id; // 晒单id
    private String type; // 晒单类型
    private String title; // 标题
    private String content; // 内容

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
