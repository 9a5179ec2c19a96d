/*
 * Covers forum topics and replies, sections and follows, feedback and the message list. Topics are
 * released into a section id unique to the test, so list counts see only these posts. The stored
 * helper reads the cloud's raw records to check fields and attached picture bytes, and call(...)
 * runs a biz request and returns its awaited Result.
 */
package com.calsalio.clife.business.biz.section;

import static org.junit.Assert.*;

import com.calsalio.CloudTestBase;
import com.calsalio.clife.business.biz.device.DeviceBiz;
import com.calsalio.clife.model.section.GetSectionModel;
import com.calsalio.clife.model.section.HotSectionModel;
import com.calsalio.clife.model.section.HotTopicsModel;
import com.calsalio.clife.model.section.MessageListModel;
import com.calsalio.clife.model.section.ReplyModel;
import com.calsalio.clife.model.section.SectionModel;
import com.calsalio.clife.model.section.SectionTagModel;
import com.calsalio.clife.model.section.TopicStatusModel;
import com.calsalio.clife.model.section.TopicsImageModel;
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

    /**
     * Returns the first record of the kind whose field equals value. It fails the test instead of
     * returning null when nothing matches.
     */
    private static JsonObject stored(String kind, String field, String value) {
        for (JsonObject o : cloud.records(kind)) if (value.equals(o.get(field).getAsString())) return o;
        throw new AssertionError("not stored: " + value);
    }

    /**
     * Returns page "1" of the section's topics.
     */
    private static List<TopicsModel> topics(String sectionId) {
        Result<TopicsListMode> r = new Result<>();
        new TopicsBiz().getList(r, sectionId, "1", 0);
        return r.await().data.getList();
    }

    @Test
    public void releasedTopicsAreListedAndRepliesCounted() throws Exception {
        loginNewUser("forum1");
        String sectionId = "s" + newPhone();
        File pic = File.createTempFile("pic", ".png");
        Files.write(pic.toPath(), "PNG1".getBytes());
        Result<String> withFile = new Result<>();
        // The File-array overload uploads the picture. The data returned is the new topic's id.
        new TopicsBiz().realease(withFile, sectionId, "热水来得很快", "1", "初用体验", new File[]{pic}, 1);
        String topicId = withFile.await().data;
        JsonObject topic = stored("v1/app/cms/topics", "id", topicId);
        assertEquals("初用体验", topic.get("title").getAsString());
        assertEquals("热水来得很快", topic.get("content").getAsString());
        // The topic's avatar holds a file key whose bytes are the first picture.
        assertEquals("PNG1", new String(cloud.file(topic.get("avatar").getAsString())));
        Result<String> withStream = new Result<>();
        // The stream overload needs a file-name array parallel to the streams.
        new TopicsBiz().realease(withStream, sectionId, "很省气", "1", "第二帖",
                new InputStream[]{new ByteArrayInputStream("PNG2".getBytes())}, new String[]{"b.png"}, 2);
        topic = stored("v1/app/cms/topics", "id", withStream.await().data);
        assertEquals("PNG2", new String(cloud.file(topic.get("avatar").getAsString())));
        Result<TopicsModel> detail = call(c -> new TopicsBiz().getDetail(c, topicId, 7));
        assertEquals("初用体验", detail.data.getTitle());
        Result<List<TopicsImageModel>> pics = call(c -> new TopicsBiz().getPicList(c, topicId, "0", 8));
        assertEquals("PNG1", new String(cloud.file(pics.data.get(0).getAvatar())));
        Result<List<HotTopicsModel>> hot = call(c -> new TopicsBiz().getRecommend(c, sectionId, 9));
        // The second recommended entry is the later post.
        assertEquals("第二帖", hot.data.get(1).getTitle());

        List<TopicsModel> listed = topics(sectionId);
        assertEquals(2, listed.size());
        // The first listed topic is the first one released in this section.
        assertEquals(topicId, listed.get(0).getTopicId());
        Result<List<TopicsModel>> mine = new Result<>();
        new UserSectionBiz().getMyTopics(mine, 3);
        assertEquals(2, mine.await().data.size());
        Result<List<TopicsModel>> friends = call(c -> new UserSectionBiz().getFirendsTopics(c, "0", 10));
        assertTrue(friends.data.isEmpty());   // 没发过帖的好友
        // Praise type "1" is what the topic status reports back below.
        assertTrue(CloudTestBase.<String>call(c -> new ReplyBiz().dealPraise(c, topicId, "1", 11)).ok);
        Result<TopicStatusModel> status = call(c -> new TopicsBiz().getTopicStatus(c, topicId, 12));
        assertEquals("1", status.data.getType());

        Result<String> reply = new Result<>();
        // Parent "0" makes this a top-level reply. The sub-reply below passes this reply's id as
        // its parent instead.
        new ReplyBiz().releaseReply(reply, "1", topicId, "0", "赞", 4);
        assertTrue(reply.await().ok);
        Result<List<ReplyModel>> replies = new Result<>();
        new ReplyBiz().getReplyList(replies, topicId, 5);
        assertEquals(1, replies.await().data.size());
        assertEquals("赞", replies.data.get(0).getContent());
        String replyId = replies.data.get(0).getReplyId();
        assertTrue(CloudTestBase.<String>call(c -> new ReplyBiz().releaseReply(c, "1", topicId, replyId, "同感", 13)).ok);
        Result<List<ReplyModel>> sub = call(c -> new ReplyBiz().getSubReply(c, topicId, replyId, 14));
        assertEquals("同感", sub.data.get(0).getContent());

        Result<List<TopicsModel>> deleted = new Result<>();
        new UserSectionBiz().deleteMyTopics(deleted, topicId, 6);
        assertTrue(deleted.await().ok);
        // Deleting one of the two topics leaves one listed in the section.
        assertEquals(1, topics(sectionId).size());
    }

    @Test
    public void followShowsInMySectionsAndFeedbackKeepsItsFields() {
        String phone = loginNewUser("forum2");
        SectionBiz biz = new SectionBiz();
        Result<String> follow = new Result<>();
        // Following section "2" makes it the only entry in this new user's sections.
        biz.follow(follow, "2", 1);
        assertTrue(follow.await().ok);
        Result<List<SectionModel>> mySections = new Result<>();
        biz.getMySection(mySections, "1", 2);
        assertEquals(1, mySections.await().data.size());
        String sectionId = mySections.data.get(0).getSectionId();
        assertEquals("2", sectionId);
        Result<SectionModel> detail = call(c -> biz.getSectionDetail(c, sectionId, 5));
        assertEquals("维修保养", detail.data.getSectionName());
        Result<GetSectionModel> section = call(c -> biz.getSection(c, "1", 6));
        assertEquals("使用交流", section.data.getSectionName());
        Result<HotSectionModel> hot = new Result<>();
        biz.getHotSection(hot, "1", "1", 3);
        // In the hot list, index 1 is the followed section, not the first entry.
        assertEquals("维修保养", hot.await().data.getList().get(1).getSectionName());
        Result<List<SectionTagModel>> tags = call(c -> new TopicsBiz().getSectionTag(c, "1", 7));
        assertEquals("经验", tags.data.get(0).getTagsName());

        String content = "热水器很好用" + phone;
        Result<String> feedback = new Result<>();
        new UserSectionBiz().feedback(feedback, content, phone, 4);
        assertTrue(feedback.await().ok);
        // The contact passed to feedback is stored alongside the content, found by the content
        // text, which embeds the phone.
        assertEquals(phone, stored("v1/app/cms/feedback", "content", content).get("contact").getAsString());

        // The invitee exists in the cloud but has never logged in. canLogin then switches the
        // session to them, so the message list read below is the invitee's, and its first message
        // carries the shared device id.
        String other = newPhone(), deviceId = bindNew();
        cloud.addUser(other, "forum2");
        assertTrue(CloudTestBase.<String>call(c -> new DeviceBiz().invite(c, deviceId, other, 8)).ok);
        assertTrue(canLogin(other, "forum2"));
        Result<MessageListModel> messages = call(c -> new UserSectionBiz().getListByPage(c, "20", 9));
        assertEquals(deviceId, messages.data.getList().get(0).getBusinessParam());
    }
}
