package com.calsalio.clife.model.operate;

import java.io.Serializable;

/**
 * 资讯
 */
public class NewsModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
