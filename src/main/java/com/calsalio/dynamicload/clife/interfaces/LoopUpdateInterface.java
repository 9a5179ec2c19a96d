/*
 * Pairs one int-argument polling callback with two constants, CONF_DATA_TYPE (1) and RUN_DATA_TYPE
 * (2).
 */
package com.calsalio.dynamicload.clife.interfaces;

public interface LoopUpdateInterface {
	public static final int CONF_DATA_TYPE = 1;
	public static final int RUN_DATA_TYPE = 2;

	/**
	 * 轮询的时候返回调用该接口
	 */
	public void DBCallinitView(int type);
}
