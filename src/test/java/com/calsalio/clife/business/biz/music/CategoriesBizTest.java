/*
 * Walks the music biz through category and album fetches against raw responses served at
 * cloud.base(), an expired-response case, and then album lookup and collect/list for a new user.
 */
package com.calsalio.clife.business.biz.music;

import static org.junit.Assert.*;

import com.calsalio.CloudTestBase;
import com.calsalio.clife.model.music.CategoriesModle;
import com.calsalio.clife.model.music.CollectModle;

import org.junit.Test;

import java.util.List;

public class CategoriesBizTest extends CloudTestBase {

    @Test
    public void categoriesAlbumsAndCollect() {
        loginNewUser("music1");
        CategoriesBiz biz = new CategoriesBiz();
        Result<String> categories = new Result<>();
        // The trailing int is a request id. Each call here uses a different one, and the request
        // id is echoed back on the Result.
        biz.getCategories(categories, "clife", "u1", cloud.base() + "raw/music/categories", 1);
        assertTrue(categories.await().data.contains("助眠"));
        Result<String> tracks = new Result<>();
        biz.getAlumMusic(tracks, "u1", cloud.base() + "raw/music/albums", 2);
        assertTrue(tracks.await().data.contains("雨声"));
        Result<String> expired = new Result<>();
        biz.getAlumMusic(expired, "u1", cloud.base() + "raw/music/expired", 3);
        // The expired endpoint fails with code 206 and its message, both carried on the Result,
        // instead of returning data.
        assertEquals(206, expired.await().code);
        assertEquals("uni已过期", expired.msg);

        Result<List<CategoriesModle>> albums = new Result<>();
        biz.getCategoriesOrAlbum(albums, "1", 4);
        assertEquals("自然之声", albums.await().data.get(0).getAlbumName());
        Result<String> collect = new Result<>();
        biz.setCollect(collect, "11", 5);
        assertTrue(collect.await().ok);
        Result<List<CollectModle>> collected = new Result<>();
        // Page 1 with size 20 holds only the single music id collected above, because the user was
        // created at the top of this test.
        biz.getCollect(collected, 1, 20, 6);
        assertEquals(1, collected.await().data.size());
        assertEquals("11", collected.data.get(0).getMusicId());
    }
}
