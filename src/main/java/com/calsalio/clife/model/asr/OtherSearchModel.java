/*
 * Single-field mutable bean carrying the text of a voice search result; text is null until set.
 */
package com.calsalio.clife.model.asr;

import java.io.Serializable;

/**
 * 语音其它搜索结果
 */
public class OtherSearchModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String text; // 识别出的文本

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
