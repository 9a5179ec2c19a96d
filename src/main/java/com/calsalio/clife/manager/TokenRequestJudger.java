/*
 * Holds a shared token-expired flag and a pool of network requests, keyed by URL, that are held
 * back for later. arrestRequest parks a request, release(url) drops one without sending it, and
 * release() commits every parked request and then empties the pool. create returns a single shared
 * instance, built under a class lock.
 */
package com.calsalio.clife.manager;

import com.calsalio.clife.network.BaseNetwork;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TokenRequestJudger {
    private static TokenRequestJudger mJudger;
    /**
     * The flag is volatile, so a value set on one thread is visible to readers on other threads.
     */
    private volatile boolean isTokenExpired = false;

    private Map<String ,BaseNetwork > mRequestPool=new HashMap<>();

    private TokenRequestJudger() {
    }

    public static TokenRequestJudger create() {
        if (mJudger == null) {
            synchronized (TokenRequestJudger.class) {
                if(mJudger==null)
                    mJudger = new TokenRequestJudger();
            }
        }
        return mJudger;
    }

    public void setTokenExpired(boolean isExpired) {
        this.isTokenExpired = isExpired;
    }

    public boolean isTokenExpired() {
        return this.isTokenExpired;
    }

    /**
     * A second request for the same URL replaces the first, so only the latest one is committed.
     */
    public void arrestRequest(String  url,BaseNetwork commit){
        mRequestPool.put(url,commit);
    }

    public  void release(String  url){
        mRequestPool.remove(url);
    }

    /**
     * HashMap iteration order is unspecified, so parked requests are committed in no particular
     * order, not necessarily in the order they were parked.
     */
    public void release(){
        if(mRequestPool!=null&&mRequestPool.size()>0){
            Set<String> keys = mRequestPool.keySet();
            for (String next : keys) {
                BaseNetwork network = mRequestPool.get(next);
                network.commit();
            }
            mRequestPool.clear();
        }

    }
}
