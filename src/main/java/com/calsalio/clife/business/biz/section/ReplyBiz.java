/*
 * Thin request layer for the reply screens. Each method wraps the caller's callback in a new
 * BaseDeal and hands that deal's success and error listeners to the matching static ReplyApi call,
 * along with the method's own arguments and reqId. No method returns a value, so results reach the
 * caller only through those listeners. No state is kept between calls.
 */
package com.calsalio.clife.business.biz.section;

import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.model.section.ReplyModel;
import com.calsalio.clife.network.api.section.ReplyApi;
import com.calsalio.common.callback.ICallback;

import java.util.List;

public class ReplyBiz {


    /**
     * Fetches the hot replies for one topic; the deal is typed to List<ReplyModel>, so the
     * callback receives that list type.
     */
    public void getHotReply(ICallback<List<ReplyModel>> callback, String topicsId, int reqId) {
        BaseDeal<List<ReplyModel>> deal = new BaseDeal<>(callback);
        ReplyApi.getHotReply(deal.getmListener(), deal.getmErrorListener(), topicsId, reqId);
    }


    /**
     * Uses the same listener wiring as getHotReply but calls the full reply-list endpoint for the
     * topic.
     */
    public void getReplyList(ICallback<List<ReplyModel>> callback, String topicsId, int reqId) {
        BaseDeal<List<ReplyModel>> deal = new BaseDeal<>(callback);
        ReplyApi.getReplyList(deal.getmListener(), deal.getmErrorListener(), topicsId, reqId);
    }


    /**
     * Needs both the topic id and the parent reply id, forwarded in that order, to fetch the
     * replies nested under one reply.
     */
    public void getSubReply(ICallback<List<ReplyModel>> callback, String topicsId, String replyId, int reqId) {
        BaseDeal<List<ReplyModel>> deal = new BaseDeal<>(callback);
        ReplyApi.getSubReply(deal.getmListener(), deal.getmErrorListener(), topicsId, replyId, reqId);
    }


    /**
     * The type string is passed to ReplyApi unchanged; this layer never checks its value.
     */
    public void dealPraise(ICallback<String> callback, String topicsId, String type, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        ReplyApi.dealPraise(deal.getmListener(), deal.getmErrorListener(), topicsId, type, reqId);
    }


    /**
     * Forwards all four text fields in the order they are declared; upper and content are not
     * checked here.
     */
    public void releaseReply(ICallback<String> callback, String refType, String refId,
                             String upper, String content, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        ReplyApi.releaseReply(deal.getmListener(), deal.getmErrorListener(), refType, refId, upper, content, reqId);
    }
}
