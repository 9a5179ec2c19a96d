package com.calsalio.clife.model.scene;

import java.io.Serializable;

/**
 * 用户新建情景返回情景ID<br>
 */

public class UserSceneIdModel implements Serializable {
    /**
     * serialVersionUID:序列版本号.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Carries only the id returned after a user scene is created.
     */
    private String userSceneId; // 用户自定义的场景ID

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

}
