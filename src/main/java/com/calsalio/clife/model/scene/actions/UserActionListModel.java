package com.calsalio.clife.model.scene.actions;

import java.io.Serializable;

/**
 * 用户场景动作列表
 */
public class UserActionListModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String userActionsId; // 用户动作id
    private String actionsId; // 动作id
    private String actionsName; // 动作名称

    public String getUserActionsId() {
        return userActionsId;
    }

    public void setUserActionsId(String userActionsId) {
        this.userActionsId = userActionsId;
    }

    public String getActionsId() {
        return actionsId;
    }

    public void setActionsId(String actionsId) {
        this.actionsId = actionsId;
    }

    public String getActionsName() {
        return actionsName;
    }

    public void setActionsName(String actionsName) {
        this.actionsName = actionsName;
    }
}
