/*
 * Mutable bean for one friend entry: the friend's user id plus the name shown for them, both
 * strings and null until set.
 */
package com.calsalio.clife.model.user;

import java.io.Serializable;

/**
 * 好友
 */
public class FriendModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String friendId; // 好友的用户标识
    private String friendName; // 好友备注名

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }
}
