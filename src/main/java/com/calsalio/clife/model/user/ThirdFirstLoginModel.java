/*
 * Single-field bean for a third-party login flag. It is a string, so compare it with "1" rather
 * than an int.
 */
package com.calsalio.clife.model.user;

import java.io.Serializable;

/**
 * 第三方首次登录
 */
public class ThirdFirstLoginModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String isFirstLogin; // 是否首次登录：1 是，0 否

    public String getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(String isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }
}
