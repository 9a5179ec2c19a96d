/*
 * Mutable page of sections: a PagerModel with the paging data and the list of SectionModel entries
 * for that page. Either field may be null until set.
 */
package com.calsalio.clife.model.section;

import com.calsalio.clife.model.PagerModel;

import java.io.Serializable;
import java.util.List;

/**
 * 热门版块
 */
public class HotSectionModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private PagerModel pager; // 分页
    private List<SectionModel> list; // 热门版块列表

    public PagerModel getPager() {
        return pager;
    }

    public void setPager(PagerModel pager) {
        this.pager = pager;
    }

    public List<SectionModel> getList() {
        return list;
    }

    public void setList(List<SectionModel> list) {
        this.list = list;
    }
}
