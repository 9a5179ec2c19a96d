package com.calsalio.clife.model.user;

import java.io.Serializable;

/**
 * 用户搜索结果
 */
public class SearchListModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
