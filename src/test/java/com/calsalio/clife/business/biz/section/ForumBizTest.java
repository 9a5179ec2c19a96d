package com.calsalio.clife.business.biz.section;

import static org.junit.Assert.*;

import com.calsalio.CloudTestBase;
import com.calsalio.clife.model.section.HotSectionModel;
import com.calsalio.clife.model.section.ReplyModel;
import com.calsalio.clife.model.section.SectionModel;
import com.calsalio.clife.model.section.TopicsListMode;
import com.calsalio.clife.model.section.TopicsModel;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

public class ForumBizTest extends CloudTestBase {

    private static JsonObject stored(String kind, String field, String value) {
        for (JsonObject o : cloud.records(kind)) if (value.equals(o.get(field).getAsString())) return o;
        throw new AssertionError("not stored: " + value);
    }

    private static int topics(String sectionId) {
        Result<TopicsListMode> r = new Result<>();
        new TopicsBiz().getList(r, sectionId, "1", 0);
        return r.await().data.getList().size();
    }

    @Test
    public void releasedTopicsAreListedAndRepliesCounted() throws Exception {
        loginNewUser("forum1");
        String sectionId = "s" + newPhone();
        File pic = File.createTempFile("pic", ".png");
        Files.write(pic.toPath(), "PNG1".getBytes());
        Result<String> withFile = new Result<>();
        new TopicsBiz().realease(withFile, sectionId, "热水来得很快", "1", "初用体验", new File[]{pic}, 1);
        String topicId = withFile.await().data;
        JsonObject topic = stored("v1/app/cms/topics", "id", topicId);
        assertEquals("初用体验", topic.get("title").getAsString());
        assertEquals("热水来得很快", topic.get("content").getAsString());
        assertEquals("PNG1", new String(cloud.file(topic.get("avatar").getAsString())));
        Result<String> withStream = new Result<>();
        new TopicsBiz().realease(withStream, sectionId, "很省气", "1", "第二帖",
                new InputStream[]{new ByteArrayInputStream("PNG2".getBytes())}, new String[]{"b.png"}, 2);
        topic = stored("v1/app/cms/topics", "id", withStream.await().data);
        assertEquals("PNG2", new String(cloud.file(topic.get("avatar").getAsString())));

        assertEquals(2, topics(sectionId));
        Result<List<TopicsModel>> mine = new Result<>();
        new UserSectionBiz().getMyTopics(mine, 3);
        assertEquals(2, mine.await().data.size());

        Result<String> reply = new Result<>();
        new ReplyBiz().releaseReply(reply, "1", topicId, "0", "赞", 4);
        assertTrue(reply.await().ok);
        Result<List<ReplyModel>> replies = new Result<>();
        new ReplyBiz().getReplyList(replies, topicId, 5);
        assertEquals(1, replies.await().data.size());

        Result<List<TopicsModel>> deleted = new Result<>();
        new UserSectionBiz().deleteMyTopics(deleted, topicId, 6);
        assertTrue(deleted.await().ok);
        assertEquals(1, topics(sectionId));
    }

    @Test
    public void followShowsInMySectionsAndFeedbackKeepsItsFields() {
        String phone = loginNewUser("forum2");
        SectionBiz biz = new SectionBiz();
        Result<String> follow = new Result<>();
        biz.follow(follow, "1", 1);
        assertTrue(follow.await().ok);
        Result<List<SectionModel>> mySections = new Result<>();
        biz.getMySection(mySections, "1", 2);
        assertEquals(1, mySections.await().data.size());
        Result<HotSectionModel> hot = new Result<>();
        biz.getHotSection(hot, "1", "1", 3);
        assertNotNull(hot.await().data);

        String content = "热水器很好用" + phone;
        Result<String> feedback = new Result<>();
        new UserSectionBiz().feedback(feedback, content, phone, 4);
        assertTrue(feedback.await().ok);
        assertEquals(phone, stored("v1/app/cms/feedback", "content", content).get("contact").getAsString());
    }
}
