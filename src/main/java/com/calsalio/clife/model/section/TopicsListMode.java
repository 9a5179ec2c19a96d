package com.calsalio.clife.model.section;

import java.io.Serializable;
import java.util.List;

/**
 * 话题列表
 */
public class TopicsListMode implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<TopicsModel> list; // 话题

    public List<TopicsModel> getList() {
        return list;
    }
}
