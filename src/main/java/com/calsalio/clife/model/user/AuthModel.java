/*
 * Login token record annotated for table TB_AUTH, holding access and refresh tokens, their expiry
 * values and a capture time.
 */
package com.calsalio.clife.model.user;

import com.calsalio.dao.common.sqlite.Column;
import com.calsalio.dao.common.sqlite.Id;
import com.calsalio.dao.common.sqlite.Table;

import java.io.Serializable;

/**
 * 登录授权信息(token)
 */
@Table(name = "TB_AUTH")
public class AuthModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "ACCESS_TOKEN", type = "TEXT")
    private String accessToken;

    @Column(name = "REFRESH_TOKEN", type = "TEXT")
    private String refreshToken;

    /**
     * Both expiry values are TEXT strings whose unit is not fixed here, so parse them before
     * comparing.
     */
    @Column(name = "ACCESS_TOKEN_EXPIRES", type = "TEXT")
    private String accessTokenExpires;

    @Column(name = "REFRESH_TOKEN_EXPIRES", type = "TEXT")
    private String refreshTokenExpires;

    /**
     * This is the only INTEGER column. setCatchTime and setAccessToken are the only setters, so
     * refreshToken and both expiry values can be filled only reflectively.
     */
    @Column(name = "CATCH_TIME", type = "INTEGER")
    private long catchTime;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getAccessTokenExpires() {
        return accessTokenExpires;
    }

    public String getRefreshTokenExpires() {
        return refreshTokenExpires;
    }

    public long getCatchTime() {
        return catchTime;
    }

    public void setCatchTime(long catchTime) {
        this.catchTime = catchTime;
    }
}
