package com.calsalio.clife.model.scene.actions;

import java.io.Serializable;

/**
 * 系统场景动作列表
 */
public class SystemActionListModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
