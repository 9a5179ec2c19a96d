/*
 * Page of topics: the pager data plus a TopicsModel list. The list has a getter but no setter, so
 * it is set only reflectively.
 */
package com.calsalio.clife.model.section;

import com.calsalio.clife.model.PagerModel;

import java.io.Serializable;
import java.util.List;

/**
 * 话题列表
 */
public class TopicsListMode implements Serializable {
    private static final long serialVersionUID = 1L;
    private PagerModel pager; // 分页
    private List<TopicsModel> list; // 话题

    public PagerModel getPager() {
        return pager;
    }

    public void setPager(PagerModel pager) {
        this.pager = pager;
    }

    public List<TopicsModel> getList() {
        return list;
    }
}
