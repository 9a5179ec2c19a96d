package com.calsalio.clife.model.scene;

import java.io.Serializable;

/**
 * 用户场景model<br>
 */

public class UserSceneModel implements Serializable {

    /**
     * serialVersionUID:序列版本号.
     */
    private static final long serialVersionUID = 1L;
    /**
     * userSceneId and sceneId are distinct ids, so do not swap them when building requests.
     */
    private String userSceneId; // 用户自定义的场景ID
    private String sceneId; // 场景实例ID
    private String sceneName; // 场景名称
    private String pictureUrl; // 图片链接
    /**
     * A String, "0" for off and "1" for on, rather than a boolean, so compare it as text.
     */
    private String runStatus; // 状态(0未开启，1已开启)
    /**
     * summary and pictureUrl are display values and may stay null.
     */
    private String summary; // 摘要

    /**
     * description: 获取 userSceneId
     */
    public String getUserSceneId() {
        return userSceneId;
    }

    /**
     * description: 设置 userSceneId
     *
     * @param userSceneId 用户自定义的场景ID
     */
    public void setUserSceneId(String userSceneId) {
        this.userSceneId = userSceneId;
    }

    /**
     * description: 获取 sceneId
     */
    public String getSceneId() {
        return sceneId;
    }

    /**
     * description: 设置 sceneId
     *
     * @param sceneId 场景实例ID
     */
    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    /**
     * description: 获取 sceneName
     */
    public String getSceneName() {
        return sceneName;
    }

    /**
     * description: 设置 sceneName
     *
     * @param sceneName 场景名称
     */
    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    /**
     * description: 获取 pictureUrl
     */
    public String getPictureUrl() {
        return pictureUrl;
    }

    /**
     * description: 设置 pictureUrl
     *
     * @param pictureUrl 图片链接
     */
    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    /**
     * description: 获取 runStatus
     */
    public String getRunStatus() {
        return runStatus;
    }

    /**
     * description: 设置 runStatus
     *
     * @param runStatus 状态(0未开启，1已开启)
     */
    public void setRunStatus(String runStatus) {
        this.runStatus = runStatus;
    }

    /**
     * description: 获取 summary
     */
    public String getSummary() {
        return summary;
    }

    /**
     * description: 设置 summary
     *
     * @param summary 摘要
     */
    public void setSummary(String summary) {
        this.summary = summary;
    }

}
