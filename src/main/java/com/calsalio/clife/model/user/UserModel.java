/*
 * User row annotated for TB_USER, with userId marked @Id and the name, avatar, share and login
 * time stored as TEXT columns.
 */
package com.calsalio.clife.model.user;

import com.calsalio.dao.common.sqlite.Column;
import com.calsalio.dao.common.sqlite.Id;
import com.calsalio.dao.common.sqlite.Table;

import java.io.Serializable;

/**
 * 用户信息
 */
@Table(name = "TB_USER")
public class UserModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "USER_ID", type = "TEXT")
    private String userId;

    @Column(name = "USER_NAME", type = "TEXT")
    private String userName;

    @Column(name = "AVATAR", type = "TEXT")
    private String avatar;

    /**
     * Readable through getShare but with no setter, so it changes only through reflection.
     */
    @Column(name = "SHARE", type = "TEXT")
    private String share;

    /**
     * Has a setter but no getter, and the time is kept as text rather than a number.
     */
    @Column(name = "LOGIN_TIME", type = "TEXT")
    private String loginTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getShare() {
        return share;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }
}
