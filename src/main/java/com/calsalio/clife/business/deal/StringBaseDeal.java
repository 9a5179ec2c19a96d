/*
 * Adapts Volley string responses to an ICallback for a code/data/msg envelope: code 0 passes the
 * "data" field as a string to onSuccess, and any other code passes that code and "msg" to
 * onFailure. Both listeners read mCallback at the moment they fire.
 */
package com.calsalio.clife.business.deal;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calsalio.common.callback.ICallback;

import org.json.JSONException;
import org.json.JSONObject;

public class StringBaseDeal{

    protected ICallback<String> mCallback;

    public StringBaseDeal(ICallback<String> callback){
        this.mCallback = callback;
    }


    protected Response.Listener<String> mListener = new Response.Listener<String>() {

        @Override
        public void onResponse(String response,int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("code")==0) {

                     // Only the "data" value is delivered, not the whole body; e.g.
                     // {"code":0,"data":"abc"} yields "abc".
                     mCallback.onSuccess(jsonObject.getString("data"),id);
                } else {
                    mCallback.onFailure(jsonObject.getInt("code"),jsonObject.getString("msg"),id);

                }

            } catch (JSONException e) {
                e.printStackTrace();
                // JSON parse errors and missing keys report -100, the same code every transport
                // error gets below.
                mCallback.onFailure(-100, e.getMessage(), id);
            }
        }
    };

    protected Response.ErrorListener mErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error,int id) {
            mCallback.onFailure(-100, error.getMessage(),id);
        }
    };


    public Response.Listener<String> getmListener() {
        return mListener;
    }

    public Response.ErrorListener getmErrorListener() {
        return mErrorListener;
    }
}
