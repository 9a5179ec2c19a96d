package com.calsalio.clife.model.user;

import java.io.Serializable;

/**
 * 第三方首次登录
 */
public class ThirdFirstLoginModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
