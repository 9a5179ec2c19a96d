/*
 * Requests operational content from OperateApi: banners, promotion lists, a promotion detail page,
 * news lists and a news item. Each method wraps the caller's callback in a BaseDeal and passes its
 * success and error listeners to the Api along with the id. The three list calls always send
 * APP_TYPE_CLIFE as the app type together with the caller's channel. The two detail calls send
 * only an identifier, so callers never choose the app type. The string constants hold the channel,
 * app-type and placement codes.
 */
package com.calsalio.clife.business.biz.operate;

import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.model.operate.NewsModel;
import com.calsalio.clife.model.operate.RunModel;
import com.calsalio.clife.network.api.operate.OperateApi;
import com.calsalio.common.callback.ICallback;

import java.util.List;

public class OperateBiz {

    //应用渠道
    public static final String CHANNEL_BANNER = "100";//banner图
    /**
     * Channel codes are kept as Strings, matching the String channel parameter of the list
     * methods.
     */
    public static final String CHANNEL_OTHER = "101";//其他图

    //应用标识
    public static final String APP_TYPE_CLIFE = "1";//clife应用标识

    //运营位标识
    public static final String OPERATION_MAIN_ACTIVITY1 = "11";//app首页活动1
    /**
     * Placement codes are Strings, so comparisons against them need equals rather than ==.
     */
    public static final String OPERATION_MAIN_ACTIVITY2 = "12";//app首页活动2
    public static final String OPERATION_MAIN_ACTIVITY3 = "13";//app首页活动3
    public static final String OPERATION_DISCOVER_FRAGMENT1 = "21";//发现模块1
    public static final String OPERATION_DISCOVER_FRAGMENT2 = "22";//发现模块2
    public static final String OPERATION_DISCOVER_FRAGMENT3 = "23";//发现模块3
    public static final String OPERATION_CIRCLEACTIVITY1 = "41";//圈子1
    public static final String OPERATION_CIRCLEACTIVITY2 = "42";//圈子2
    public static final String OPERATION_CIRCLEACTIVITY3 = "43";//圈子3
    public static final String OPERATION_SCENE_DETIAL_ACTIVITY1 = "71";//意境详情页
    public static final String OPERATION_SCENE_ACTIVITY1 = "81";//意境1
    public static final String OPERATION_SCENE_ACTIVITY2 = "82";//意境2
    public static final String OPERATION_SCENE_ACTIVITY3 = "83";//意境3
    public static final String OPERATION_SCENE_ACTIVITY4 = "84";//意境4

    /**
     * 获取轮播图列表
     *
     * @param callback 请求回调
     */
    public void getBannerList(ICallback<List<RunModel>> callback, String channel, int id) {
        BaseDeal<?> deal = new BaseDeal<>(callback);
        // The app type is fixed here, so banners are always requested for this app and only the
        // channel varies.
        OperateApi.getBannerList(deal.getmListener(), deal.getmErrorListener(), APP_TYPE_CLIFE, channel, id);
    }

    /**
     * 获取运营列表
     *
     * @param callback 请求回调
     */
    public void getRunList(ICallback<List<RunModel>> callback, String channel, int id) {
        BaseDeal<?> deal = new BaseDeal<>(callback);
        // This uses the same fixed app type and caller-chosen channel as the banner request, but a
        // different OperateApi method.
        OperateApi.getRunList(deal.getmListener(), deal.getmErrorListener(), APP_TYPE_CLIFE, channel, id);
    }

    /**
     * 获取运营活动内容页
     *
     * @param callback 请求回调
     */
    public void getRunContent(ICallback<RunModel> callback, String runId, int id) {
        BaseDeal<?> deal = new BaseDeal<>(callback);
        // The detail lookup sends only the promotion id, with no app type or channel.
        OperateApi.getRunContent(deal.getmListener(), deal.getmErrorListener(), runId, id);
    }

    /**
     * 获取资讯列表
     *
     * @param callback 请求回调
     */
    public void getNewsList(ICallback<List<NewsModel>> callback, String channel, int id) {
        BaseDeal<?> deal = new BaseDeal<>(callback);
        // The news listing follows the banner pattern: a fixed app type and the caller's channel.
        OperateApi.getNewsList(deal.getmListener(), deal.getmErrorListener(), APP_TYPE_CLIFE, channel, id);
    }

    /**
     * 获取资讯内容
     *
     * @param callback 请求回调
     */
    public void getNews(ICallback<NewsModel> callback, String runId, int id) {
        BaseDeal<?> deal = new BaseDeal<>(callback);
        // The news item is looked up by the value passed as runId, with no app type or channel
        // sent.
        OperateApi.getNews(deal.getmListener(), deal.getmErrorListener(), runId, id);
    }
}
