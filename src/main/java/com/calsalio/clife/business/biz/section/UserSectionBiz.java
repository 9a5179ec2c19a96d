/*
 * Request layer for the current user's own topics, collected topics, friends' topics, feedback and
 * message list. Each method builds a new BaseDeal around the callback and passes its listeners,
 * with the arguments, to the matching static UserSectionApi call. The two getListByPage overloads
 * meet in one path: the shorter one delegates with a null messageId.
 */
package com.calsalio.clife.business.biz.section;

import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.model.section.MessageListModel;
import com.calsalio.clife.model.section.TopicsModel;
import com.calsalio.clife.network.api.section.UserSectionApi;
import com.calsalio.common.callback.ICallback;

import java.util.List;

public class UserSectionBiz {


    /**
     * Takes no user id; unlike getFirendsTopics, the call carries only reqId.
     */
    public void getMyTopics(ICallback<List<TopicsModel>> callback, int reqId) {
        BaseDeal<List<TopicsModel>> deal = new BaseDeal<>(callback);
        UserSectionApi.getMyTopics(deal.getmListener(), deal.getmErrorListener(), reqId);
    }


    public void getFirendsTopics(ICallback<List<TopicsModel>> callback, String userId, int reqId) {
        BaseDeal<List<TopicsModel>> deal = new BaseDeal<>(callback);
        UserSectionApi.getFirendsTopics(deal.getmListener(), deal.getmErrorListener(), userId, reqId);
    }


    /**
     * The callback is typed to a topic list even for a delete, so a success result is parsed as
     * List<TopicsModel>.
     */
    public void deleteMyTopics(ICallback<List<TopicsModel>> callback, String topicsId, int reqId) {
        BaseDeal<List<TopicsModel>> deal = new BaseDeal<>(callback);
        UserSectionApi.deleteMyTopics(deal.getmListener(), deal.getmErrorListener(), topicsId, reqId);
    }

    public void getCollectionTopics(ICallback<List<TopicsModel>> callback, int reqId) {
        BaseDeal<List<TopicsModel>> deal = new BaseDeal<>(callback);
        UserSectionApi.getCollectionTopics(deal.getmListener(), deal.getmErrorListener(), reqId);
    }

    /**
     * The arguments arrive as (content, contact) but are passed to UserSectionApi as (contact,
     * content); keep this order if either side changes.
     */
    public void feedback(ICallback<String> callback, String content, String contact, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        UserSectionApi.feedback(deal.getmListener(), deal.getmErrorListener(), contact, content, reqId);
    }

    /**
     * Convenience overload that sends a null messageId through the full version below.
     */
    public void getListByPage(ICallback<MessageListModel> callback, String pageRows, int reqId) {
        getListByPage(callback, pageRows, null, reqId);
    }


    /**
     * messageId may be null, as the shorter overload sends it; pageRows stays a String.
     */
    public void getListByPage(ICallback<MessageListModel> callback, String pageRows, String messageId, int reqId) {
        BaseDeal<MessageListModel> deal = new BaseDeal<>(callback);
        UserSectionApi.getListByPage(deal.getmListener(), deal.getmErrorListener(), pageRows, messageId, reqId);
    }


    /**
     * Deletes one message by id; the result is a plain String.
     */
    public void del(ICallback<String> callback, String messageId, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        UserSectionApi.del(deal.getmListener(), deal.getmErrorListener(), messageId, reqId);
    }


    /**
     * Shares del's shape but calls the update endpoint for the same message id.
     */
    public void update(ICallback<String> callback, String messageId, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        UserSectionApi.update(deal.getmListener(), deal.getmErrorListener(), messageId, reqId);
    }
}
