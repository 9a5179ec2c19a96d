/*
 * Exercises the read-mostly content bizes in one logged-in session: banners, run content and news,
 * shows by type, goods, share text, and the treasure balance and exchange. Every assertion checks
 * fixed cloud data, such as a count of one per channel, a first-item title or an id, so the
 * expected values follow from the cloud's seeded records rather than from anything this test
 * writes.
 */
package com.calsalio.clife.business.biz.operate;

import static org.junit.Assert.*;

import com.calsalio.CloudTestBase;
import com.calsalio.clife.business.biz.goods.GoodsBiz;
import com.calsalio.clife.business.biz.share.ShareBiz;
import com.calsalio.clife.business.biz.treasure.TreasureBiz;
import com.calsalio.clife.model.goods.GoodsModel;
import com.calsalio.clife.model.operate.NewsModel;
import com.calsalio.clife.model.operate.RunModel;
import com.calsalio.clife.model.operate.ShowModel;

import org.junit.Test;

import java.util.List;

public class ContentBizTest extends CloudTestBase {

    @Test
    public void bannersNewsShowsGoodsShareAndTreasure() {
        loginNewUser("content1");
        OperateBiz operate = new OperateBiz();
        Result<List<RunModel>> banners = new Result<>();
        // The banner channel and the other channel each return exactly one run item from the
        // seeded data.
        operate.getBannerList(banners, OperateBiz.CHANNEL_BANNER, 1);
        assertEquals(1, banners.await().data.size());
        Result<List<RunModel>> runs = new Result<>();
        operate.getRunList(runs, OperateBiz.CHANNEL_OTHER, 2);
        assertEquals(1, runs.await().data.size());
        Result<RunModel> run = new Result<>();
        operate.getRunContent(run, "2", 3);
        assertEquals("水温设定在42度左右最舒适。", run.await().data.getContent());
        Result<List<NewsModel>> news = new Result<>();
        operate.getNewsList(news, OperateBiz.CHANNEL_OTHER, 4);
        assertEquals("新品发布", news.await().data.get(0).getTitle());
        Result<NewsModel> one = new Result<>();
        operate.getNews(one, "4", 5);
        assertEquals("4", one.await().data.getId());

        Result<List<ShowModel>> shows = new Result<>();
        new ShowBiz().getList(shows, "1", 6);
        assertEquals("热水器展示", shows.await().data.get(0).getTitle());
        Result<List<ShowModel>> otherType = new Result<>();
        // An unknown show type gives an empty list, not a failure.
        new ShowBiz().getList(otherType, "9", 7);
        assertTrue(otherType.await().data.isEmpty());
        Result<ShowModel> show = new Result<>();
        new ShowBiz().get(show, "5", 8);
        assertEquals("RUS-16E", show.await().data.getContent());
        Result<List<GoodsModel>> goods = new Result<>();
        new GoodsBiz().getList(goods, 9);
        assertEquals("6", goods.await().data.get(0).getGoodsId());

        Result<RunModel> share = new Result<>();
        new ShareBiz().share(share, "1", 10);
        assertEquals("一起来用林内", share.await().data.getContent());
        Result<String> treasure = new Result<>();
        new TreasureBiz().getMyTreasure(treasure, 11);
        // The balance comes back as a plain string, not a model.
        assertEquals("100", treasure.await().data);
        Result<String> exchange = new Result<>();
        // Exchange is only checked for success. The balance is not re-read afterwards.
        new TreasureBiz().exchangeGoods(exchange, "5", 12);
        assertTrue(exchange.await().ok);
    }
}
