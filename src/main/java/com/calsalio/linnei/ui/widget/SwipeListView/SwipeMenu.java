package com.calsalio.linnei.ui.widget.SwipeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个列表条目的侧滑菜单，由 SwipeMenuCreator 填充菜单项
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
