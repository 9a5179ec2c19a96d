/*
 * Declares a download submit taking a destination file, a temporary file, a URL, success and error
 * callbacks and an id.
 */
package com.android.volley.toolbox.manager.api;

import com.android.volley.Response;

import java.io.File;

public class FileDownloadApi implements Apible{

    public void realSubmit(File mStoreFile,File mTemporaryFile,String url,
                           Response.Listener mListener,
                           Response.ErrorListener mErrorListener,int id){
    }
}
