/*
 * Declares one callback that hands implementers an int code when a forced upgrade happens.
 */
package com.calsalio.dynamicload.clife.interfaces;

public interface ApkUpgradeInterface {
	/**
	 * 该接口表示强制升级时回调函数
	 */
	public void ApkForceUpgradeInitView(int code);
}
