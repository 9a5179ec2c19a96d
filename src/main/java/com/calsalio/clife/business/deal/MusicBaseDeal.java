/*
 * Adapts Volley string responses to an ICallback: the success listener parses the body as JSON and
 * reports the raw body when "ret" is 0, or the "ret" code and "errmsg" otherwise, and the error
 * listener turns transport errors into failures. Both listeners read mCallback at the moment they
 * fire.
 */
package com.calsalio.clife.business.deal;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calsalio.common.callback.ICallback;

import org.json.JSONException;
import org.json.JSONObject;

public class MusicBaseDeal{

    protected ICallback<String> mCallback;

    public MusicBaseDeal(ICallback<String> callback){
        this.mCallback = callback;
    }


    protected Response.Listener<String> mListener = new Response.Listener<String>() {

        @Override
        public void onResponse(String response,int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A missing "ret" or "errmsg" key throws JSONException and is reported as code
                // -100 below.
                if (jsonObject.getInt("ret") == 0) {

                     mCallback.onSuccess(response,id);
                } else {
                    mCallback.onFailure(jsonObject.getInt("ret"),jsonObject.getString("errmsg"),id);

                }

            } catch (JSONException e) {
                e.printStackTrace();
                mCallback.onFailure(-100, e.getMessage(), id);
            }
        }
    };

    protected Response.ErrorListener mErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error,int id) {
            // Id -2 is reported with code -2; any other id gets -100, the same code as a JSON
            // parse failure.
            if (id == -2 ){
                mCallback.onFailure(-2,error.getMessage(),id);
            }else{
                mCallback.onFailure(-100, error.getMessage(),id);
            }

        }
    };


    public Response.Listener<String> getmListener() {
        return mListener;
    }

    public Response.ErrorListener getmErrorListener() {
        return mErrorListener;
    }
}
