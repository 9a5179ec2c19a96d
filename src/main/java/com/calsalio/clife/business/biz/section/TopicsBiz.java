/*
 * Request layer for topics, covering recommended and paged lists, tags, details, picture lists,
 * status and publishing a new topic. Each method creates a fresh BaseDeal around the callback and
 * forwards that deal's listeners and the request arguments to the matching static TopicsApi call.
 * Publishing comes in two overloads, one for File attachments and one for InputStreams with a
 * separate name array. Both reorder the text fields before calling TopicsApi.
 */
package com.calsalio.clife.business.biz.section;

import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.model.section.HotTopicsModel;
import com.calsalio.clife.model.section.SectionTagModel;
import com.calsalio.clife.model.section.TopicStatusModel;
import com.calsalio.clife.model.section.TopicsImageModel;
import com.calsalio.clife.model.section.TopicsListMode;
import com.calsalio.clife.model.section.TopicsModel;
import com.calsalio.clife.network.api.section.TopicsApi;
import com.calsalio.common.callback.ICallback;

import java.io.File;
import java.io.InputStream;
import java.util.List;

public class TopicsBiz {


    /**
     * Recommended topics are scoped to a section id and arrive as a list of HotTopicsModel.
     */
    public void getRecommend(ICallback<List<HotTopicsModel>> callback, String sectionId, int reqId) {
        BaseDeal<List<HotTopicsModel>> deal = new BaseDeal<>(callback);
        TopicsApi.getRecommend(deal.getmListener(), deal.getmErrorListener(), sectionId, reqId);
    }


    /**
     * page is a String passed straight through; the paged result comes back wrapped in a
     * TopicsListMode.
     */
    public void getList(ICallback<TopicsListMode> callback, String sectionId, String page, int reqId) {
        BaseDeal<TopicsListMode> deal = new BaseDeal<>(callback);
        TopicsApi.getList(deal.getmListener(), deal.getmErrorListener(), sectionId, page, reqId);
    }


    /**
     * The parameters arrive as (sectionId, detail, tags, title), but TopicsApi receives
     * (sectionId, title, tags, detail). Anyone changing either signature must keep this swap of
     * title and detail in step.
     */
    public void realease(ICallback<String> callback, String sectionId, String detail, String tags,
                         String title, File[] files, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        TopicsApi.realease(deal.getmListener(), deal.getmErrorListener(), sectionId, title, tags, detail, files, reqId);
    }

    /**
     * Same reordering as the File overload. filenams is forwarded unchanged right after the
     * streams, and nothing here checks that the two arrays have the same length.
     */
    public void realease(ICallback<String> callback, String sectionId, String detail, String tags,
                         String title, InputStream[] files, String[] filenams, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        TopicsApi.realease(deal.getmListener(), deal.getmErrorListener(), sectionId, title, tags, detail, files, filenams, reqId);
    }


    /**
     * Fetches the tags available in a section, the likely source for the tags string used when
     * publishing.
     */
    public void getSectionTag(ICallback<List<SectionTagModel>> callback, String sectionId, int reqId) {
        BaseDeal<List<SectionTagModel>> deal = new BaseDeal<>(callback);
        TopicsApi.getSectionTag(deal.getmListener(), deal.getmErrorListener(), sectionId, reqId);
    }


    /**
     * Returns a single TopicsModel for one topic id.
     */
    public void getDetail(ICallback<TopicsModel> callback, String topicsId, int reqId) {
        BaseDeal<TopicsModel> deal = new BaseDeal<>(callback);
        TopicsApi.getDetail(deal.getmListener(), deal.getmErrorListener(), topicsId, reqId);
    }

    /**
     * referenceId and topicsType are forwarded in that order to select which picture set is
     * fetched.
     */
    public void getPicList(ICallback<List<TopicsImageModel>> callback, String referenceId, String topicsType, int reqId) {
        BaseDeal<List<TopicsImageModel>> deal = new BaseDeal<>(callback);
        TopicsApi.getPicList(deal.getmListener(), deal.getmErrorListener(), referenceId, topicsType, reqId);
    }

    /**
     * Returns the topic's status as a TopicStatusModel, separate from the full detail call.
     */
    public void getTopicStatus(ICallback<TopicStatusModel> callback, String topicId, int reqId) {
        BaseDeal<TopicStatusModel> deal = new BaseDeal<>(callback);
        TopicsApi.getTopicStatus(deal.getmListener(), deal.getmErrorListener(), topicId, reqId);
    }
}
