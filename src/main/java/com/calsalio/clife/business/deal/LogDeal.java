/*
 * Deletes the given file once the request succeeds, then reports the result as BaseDeal does; on
 * failure the file is kept.
 */
package com.calsalio.clife.business.deal;

import com.calsalio.common.callback.ICallback;

import java.io.File;

public class LogDeal extends BaseDeal<String> {

    private File mFile;


    public LogDeal(ICallback<String> callback, File mFile) {
        super(callback);
        this.mFile = mFile;
    }

    @Override
    protected void dealBusiness(String t, int id) {
        mFile.delete();
        super.dealBusiness(t, id);
    }
}
