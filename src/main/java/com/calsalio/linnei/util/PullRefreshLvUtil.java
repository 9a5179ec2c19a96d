/*
 * Sets the pull, refreshing and release labels on the start (pull-down) loading layout of a
 * pull-to-refresh list, leaving the end layout unchanged.
 */
package com.calsalio.linnei.util;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PullRefreshLvUtil {

    public static void initStartLayout(PullToRefreshListView pullToRefreshListView){
        ILoadingLayout startLayout = pullToRefreshListView.getLoadingLayoutProxy(
                true,false);
        startLayout.setPullLabel("下拉可以刷新");
        startLayout.setRefreshingLabel("正在刷新");
        startLayout.setReleaseLabel("释放更新");
    }
}
