/*
 * Page of user search results: the pager data plus a list of UserModel, the class annotated for
 * TB_USER. Both fields may be null until set.
 */
package com.calsalio.clife.model.user;

import com.calsalio.clife.model.PagerModel;

import java.io.Serializable;
import java.util.List;

/**
 * 用户搜索结果
 */
public class SearchListModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private PagerModel pager; // 分页
    private List<UserModel> list; // 用户列表

    public PagerModel getPager() {
        return pager;
    }

    public void setPager(PagerModel pager) {
        this.pager = pager;
    }

    public List<UserModel> getList() {
        return list;
    }

    public void setList(List<UserModel> list) {
        this.list = list;
    }
}
