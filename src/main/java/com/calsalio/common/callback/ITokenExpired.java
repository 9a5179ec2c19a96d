/*
 * Logout callback, given a message, for when the login token has expired.
 */
package com.calsalio.common.callback;

/**
 * token失效，需要重新登录时的回调
 */
public interface ITokenExpired {
    void logout(String msg);
}
