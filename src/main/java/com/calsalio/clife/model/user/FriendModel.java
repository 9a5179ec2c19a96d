package com.calsalio.clife.model.user;

import java.io.Serializable;

/**
 * 好友
 */
public class FriendModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
