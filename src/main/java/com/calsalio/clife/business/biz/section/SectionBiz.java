/*
 * Request layer for sections. Each method builds a new BaseDeal typed to the result it expects,
 * such as a list, a page model or a single model. It then passes that deal's success and error
 * listeners, with the arguments and reqId, to the matching static SectionApi method. Because every
 * call creates its own deal, concurrent requests do not share listener state.
 */
package com.calsalio.clife.business.biz.section;

import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.model.section.GetSectionModel;
import com.calsalio.clife.model.section.HotSectionModel;
import com.calsalio.clife.model.section.SectionModel;
import com.calsalio.clife.network.api.section.SectionApi;
import com.calsalio.common.callback.ICallback;

import java.util.List;

public class SectionBiz {


    /**
     * The final modifier on sectionType has no effect on behaviour; the value is simply forwarded.
     */
    public void getMySection(ICallback<List<SectionModel>> callback, final String sectionType, int reqId) {
        BaseDeal<List<SectionModel>> deal = new BaseDeal<>(callback);
        SectionApi.getMySection(deal.getmListener(), deal.getmErrorListener(), sectionType, reqId);
    }


    /**
     * pageIndex is taken as a String and forwarded as is, so any numeric paging conversion is left
     * to SectionApi.
     */
    public void getHotSection(ICallback<HotSectionModel> callback, String sectionType, String pageIndex, int reqId) {
        BaseDeal<HotSectionModel> deal = new BaseDeal<>(callback);
        SectionApi.getHotSection(deal.getmListener(), deal.getmErrorListener(), sectionType, pageIndex, reqId);
    }


    /**
     * Returns one SectionModel through the callback, unlike getMySection, which yields a list.
     */
    public void getSectionDetail(ICallback<SectionModel> callback, String sectionId, int reqId) {
        BaseDeal<SectionModel> deal = new BaseDeal<>(callback);
        SectionApi.getSectionDetail(deal.getmListener(), deal.getmErrorListener(), sectionId, reqId);
    }

    /**
     * Follow and unfollow share the String result type; follow takes a single section id.
     */
    public void follow(ICallback<String> callback, String sectionId, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        SectionApi.follow(deal.getmListener(), deal.getmErrorListener(), sectionId, reqId);
    }

    /**
     * The parameter is named sectionIds, but it is still one String, passed to SectionApi as
     * given, so any joining of several ids must be done by the caller.
     */
    public void unfollow(ICallback<String> callback, String sectionIds, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        SectionApi.unfollow(deal.getmListener(), deal.getmErrorListener(), sectionIds, reqId);
    }


    /**
     * Differs from getSectionDetail only in the endpoint and in its GetSectionModel result type.
     */
    public void getSection(ICallback<GetSectionModel> callback, String sectionId, int reqId) {
        BaseDeal<GetSectionModel> deal = new BaseDeal<>(callback);
        SectionApi.getSection(deal.getmListener(), deal.getmErrorListener(), sectionId, reqId);
    }
}
