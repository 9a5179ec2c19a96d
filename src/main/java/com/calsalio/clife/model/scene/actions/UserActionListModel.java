/*
 * SystemActionListModel subclass that keeps the inherited actionsId and adds a separate
 * user-specific id string.
 */
package com.calsalio.clife.model.scene.actions;

/**
 * 用户场景动作列表：系统动作加用户动作id
 */
public class UserActionListModel extends SystemActionListModel {
    private static final long serialVersionUID = 1L;
    private String userActionsId; // 用户动作id

    public String getUserActionsId() {
        return userActionsId;
    }

    public void setUserActionsId(String userActionsId) {
        this.userActionsId = userActionsId;
    }
}
