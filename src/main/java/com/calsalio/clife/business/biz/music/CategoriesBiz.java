/*
 * Issues music catalogue requests: category listings, a category's sub-categories or albums, an
 * album's songs, marking a favourite, and a paged favourites list. Each method wraps the caller's
 * callback in a deal and hands that deal's success and error listeners to the matching
 * CategoriesApi call, forwarding the other arguments and the id unchanged. The two calls that take
 * a uni and url and return a String use MusicBaseDeal, and the rest use the generic BaseDeal.
 */
package com.calsalio.clife.business.biz.music;

import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.business.deal.MusicBaseDeal;
import com.calsalio.clife.model.music.CategoriesModle;
import com.calsalio.clife.model.music.CollectModle;
import com.calsalio.clife.network.api.music.CategoriesApi;
import com.calsalio.common.callback.ICallback;

import java.util.List;

public class CategoriesBiz {

    /**
     * 获取分类
     *
     * @param callback 请求回调
     */
    public void getCategories(ICallback<String> callback, String i_am, String uni, String url, int id) {
        // MusicBaseDeal carries a String callback here, so the caller receives a String rather
        // than a model list.
        MusicBaseDeal deal = new MusicBaseDeal(callback);
        CategoriesApi.getCategories(deal.getmListener(), deal.getmErrorListener(), i_am,
                uni, url, id);
    }

    /**
     * 获取分类或者专辑
     *
     * @param callback     请求回调
     * @param categoriesId 分类id
     */
    public void getCategoriesOrAlbum(ICallback<List<CategoriesModle>> callback, String categoriesId, int id) {
        // BaseDeal's wildcard type lets the same wrapper carry a List<CategoriesModle> callback.
        BaseDeal<?> deal = new BaseDeal<>(callback);
        CategoriesApi.getCategoriesOrAlbum(deal.getmListener(), deal.getmErrorListener(), categoriesId, id);
    }

    /**
     * 获取专辑歌曲
     *
     * @param callback 请求回调
     */
    public void getAlumMusic(ICallback<String> callback, String uni, String url, int id) {
        // Like getCategories, this needs uni and url and goes through MusicBaseDeal with a String
        // result.
        MusicBaseDeal deal = new MusicBaseDeal(callback);
        CategoriesApi.getAlumMusic(deal.getmListener(), deal.getmErrorListener(), uni,
                url, id);
    }

    /**
     * 设置收藏
     *
     * @param callback 请求回调
     * @param musicId  音乐id
     */
    public void setCollect(ICallback<String> callback, String musicId, int id) {
        BaseDeal<?> deal = new BaseDeal<>(callback);
        CategoriesApi.setCollect(deal.getmListener(), deal.getmErrorListener(), musicId, id);
    }

    /**
     * 收藏列表
     *
     * @param callback 请求回调
     * @param page     页码
     * @param count    每页条数
     */
    public void getCollect(ICallback<List<CollectModle>> callback, int page, int count, int id) {
        // page and count are forwarded as given; nothing here checks their range, so a zero or
        // negative value reaches the Api as is.
        BaseDeal<?> deal = new BaseDeal<>(callback);
        CategoriesApi.getCollect(deal.getmListener(), deal.getmErrorListener(), page, count, id);
    }

}
