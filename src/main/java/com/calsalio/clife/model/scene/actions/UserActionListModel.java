package com.calsalio.clife.model.scene.actions;

import java.io.Serializable;

/**
 * 用户场景动作列表
 */
public class UserActionListModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
