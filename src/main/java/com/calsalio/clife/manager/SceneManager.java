/*
 * Caches the system scenes and the user's scenes fetched through SceneBiz, and keeps the cached
 * user scenes in step with start, stop, add and delete requests. Each successful request first
 * answers the caller, then updates the cache and calls scenceChangeSuccess so every registered
 * listener can re-read it. Failures reach only the caller's callback and leave both caches
 * untouched. getRunningUserSceneList derives running scenes from the cached run status, so it is
 * only as current as the last fetch and the local updates made after it.
 */
package com.calsalio.clife.manager;

import android.content.Context;
import android.util.Log;

import com.calsalio.clife.business.biz.scene.SceneBiz;
import com.calsalio.clife.model.scene.SystemSceneModel;
import com.calsalio.clife.model.scene.UserSceneModel;
import com.calsalio.common.callback.ICallback;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SceneManager {
    /**
     * These run-status strings are written into cached user scenes by startScence and stopScene
     * and compared by getRunningUserSceneList.
     */
    public static final String OPENING = "1";
    public static final String CLOSING = "0";
    private static Context mContext;
    private static SceneManager mSceneManager;
    /**
     * Both lists are handed out directly by their getters and are always cleared and refilled in
     * place, so references held by callers stay valid.
     */
    private List<SystemSceneModel> mSystemSceneModelList = new LinkedList<>();
    private List<UserSceneModel> mUserAllSceneModelList = new LinkedList<>();


    public List<SystemSceneModel> getSystemSceneModelList() {
        return mSystemSceneModelList;
    }

    public List<UserSceneModel> getUserAllSceneModelList() {
        return mUserAllSceneModelList;
    }

    private SceneManager() {
    }

    /**
     * No duplicate check is made, so a listener registered twice is notified twice, and a single
     * remove drops only one occurrence.
     */
    private List<OnScenceChangeListener> onScenceChangeListeners = new ArrayList<>();

    public static SceneManager getInstance(Context context) {
        // The stored context is overwritten on every call, not just when the instance is first
        // created.
        mContext = context.getApplicationContext();
        if (mSceneManager == null) {
            synchronized (SceneManager.class) {
                mSceneManager = new SceneManager();
            }
        }
        return mSceneManager;
    }

    public void registerOnScenceChangeListener(OnScenceChangeListener onScenceChangeListener) {
        onScenceChangeListeners.add(onScenceChangeListener);
    }

    public void removeOnScenceChangeListener(OnScenceChangeListener onScenceChangeListener) {
        onScenceChangeListeners.remove(onScenceChangeListener);
    }

    public void scenceChangeSuccess() {
        for (OnScenceChangeListener onScenceChangeListener : onScenceChangeListeners) {
            onScenceChangeListener.onScenceChange();
        }
    }

    public void requestSystemScenenList(final ICallback resultCallback) {
        SceneBiz sceneBiz = new SceneBiz();
        sceneBiz.sceneList(new ICallback<List<SystemSceneModel>>() {
            @Override
            public void onSuccess(List<SystemSceneModel> systemSceneModelList, int id) {

                // A null result keeps the previous cache and skips notification, while an empty
                // list clears the cache and notifies; the caller gets the raw result in every
                // case.
                if (systemSceneModelList != null) {
                    mSystemSceneModelList.clear();
                    mSystemSceneModelList.addAll(systemSceneModelList);
                    scenceChangeSuccess();
                }
                if (resultCallback != null) {
                    resultCallback.onSuccess(systemSceneModelList, id);
                }
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                if (resultCallback != null) {
                    resultCallback.onFailure(code, msg, id);
                }
            }
        }, null, null, -1);
    }

    public void requestUserSceneList(final ICallback iCallback) {

        SceneBiz sceneBiz = new SceneBiz();
        sceneBiz.userSceneList(new ICallback<List<UserSceneModel>>() {
            @Override
            public void onSuccess(List<UserSceneModel> userSceneModelList, int id) {
                // The whole user-scene cache is replaced with the full list requested with
                // LIST_SCENE_ALL.
                mUserAllSceneModelList.clear();
                mUserAllSceneModelList.addAll(userSceneModelList);
                scenceChangeSuccess();
                if (iCallback != null) {
                    iCallback.onSuccess(userSceneModelList, id);
                }
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                if (iCallback != null) {
                    iCallback.onFailure(code, msg, id);
                }
            }
        }, null, null, SceneBiz.LIST_SCENE_ALL, -1);
    }

    public void startScence(final String userSceneId, final ICallback callBack) {
        SceneBiz sceneBiz = new SceneBiz();
        sceneBiz.start(new ICallback<String>() {
            @Override
            public void onSuccess(String s, int id) {
                // The caller is answered before the cache is updated, so a caller reading
                // getRunningUserSceneList inside this callback still sees the old status.
                if (callBack != null) {
                    callBack.onSuccess(s, id);
                }
                // Only the first cached scene with a matching user scene id is marked; if none
                // matches, listeners are still notified.
                for (UserSceneModel userSceneModel : mUserAllSceneModelList) {
                    if (userSceneModel.getUserSceneId().equals(userSceneId)) {
                        userSceneModel.setRunStatus(OPENING);
                        Log.e("UserStartScene", userSceneModel.getSceneId());
                        break;
                    }
                }
                scenceChangeSuccess();
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                if (callBack != null) {
                    callBack.onFailure(code, msg, id);
                }
            }
        }, userSceneId, -1);
    }

    public void stopScene(final String userSceneId, final ICallback callBack) {
        SceneBiz sceneBiz = new SceneBiz();
        sceneBiz.stop(new ICallback<String>() {
            @Override
            public void onSuccess(String s, int id) {
                if (callBack != null) {
                    // Unlike startScence, the caller gets back the user scene id it passed in
                    // rather than the server's response string.
                    callBack.onSuccess(userSceneId, id);
                }
                for (UserSceneModel userSceneModel : mUserAllSceneModelList) {
                    if (userSceneModel.getUserSceneId().equals(userSceneId)) {
                        userSceneModel.setRunStatus(CLOSING);
                        Log.e("UserStopScene", userSceneModel.getSceneId());
                        break;
                    }
                }
                scenceChangeSuccess();
            }
            @Override
            public void onFailure(int code, String msg, int id) {
                if (callBack != null) {
                    callBack.onFailure(code, msg, id);

                }
            }
        }, userSceneId, -1);
    }

    public void addScence(final String sceneId, final ICallback callBack) {
        SceneBiz sceneBiz = new SceneBiz();
        sceneBiz.sceneAdaptation(new ICallback<UserSceneModel>() {
            @Override
            public void onSuccess(UserSceneModel userSceneModel, int id) {
                if (callBack != null) {
                    callBack.onSuccess(userSceneModel, id);
                }
                // The adapted scene is appended without checking for an existing entry, so adding
                // the same scene twice leaves two entries in the cache.
                mUserAllSceneModelList.add(userSceneModel);
                scenceChangeSuccess();

            }

            @Override
            public void onFailure(int code, String msg, int id) {
                if (callBack != null) {
                    callBack.onFailure(code, msg, id);
                }
            }
        }, null, null, sceneId, -1);

    }

    public void delScence(final String userSceneId, final ICallback callBack) {
        SceneBiz sceneBiz = new SceneBiz();
        sceneBiz.delete(new ICallback<String>() {

            @Override
            public void onSuccess(String s, int id) {

                if (callBack != null) {
                    callBack.onSuccess(s, id);
                }
                // The break right after remove stops the for-each loop before its iterator
                // advances past the modified list, which avoids a ConcurrentModificationException.
                for (UserSceneModel userSceneModel : mUserAllSceneModelList) {
                    if (userSceneModel.getUserSceneId().equals(userSceneId)) {
                        mUserAllSceneModelList.remove(userSceneModel);
                        break;
                    }

                }
                scenceChangeSuccess();

            }

            @Override
            public void onFailure(int code, String msg, int id) {

                if (callBack != null) {
                    callBack.onFailure(code, msg, id);
                }
            }
        }, userSceneId, -1);
    }

    /**
     * A new list is built on each call, so changing it leaves the cache alone, though the scene
     * objects are shared; for example, cached statuses "1", "0", "1" yield two entries.
     */
    public List<UserSceneModel> getRunningUserSceneList() {
        List<UserSceneModel> userRunningSceneModelList = new LinkedList<>();
        for (UserSceneModel userSceneModel : mUserAllSceneModelList) {
            if (userSceneModel.getRunStatus().equals(SceneManager.OPENING)) {
                userRunningSceneModelList.add(userSceneModel);
            }
        }

        return userRunningSceneModelList;

    }


    /**
     * The callback carries no data; listeners are expected to re-read the lists through the
     * getters.
     */
    public interface OnScenceChangeListener {
        void onScenceChange();
    }

}
