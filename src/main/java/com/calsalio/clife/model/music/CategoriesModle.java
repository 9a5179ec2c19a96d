package com.calsalio.clife.model.music;

import java.io.Serializable;

/**
 * 音乐分类
 */
public class CategoriesModle implements Serializable {
    private static final long serialVersionUID = 1L;
}
