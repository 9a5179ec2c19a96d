package com.calsalio.common.constant;

import android.os.Environment;

/**
 * 通用配置（Database/Net/HandlerMsg 见 com.rendara.Utils.Configs）
 */
public class Configs extends com.rendara.Utils.Configs {

    /** 本地目录 */
    public final static class Dir {
        /** 头像目录（绝对路径） */
        public final static String AVATAR_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Het/clife/avatar";
    }
}
