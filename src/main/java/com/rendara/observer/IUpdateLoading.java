/*
 * Callback that reports scan progress as an integer state index.
 */
package com.rendara.observer;

public interface IUpdateLoading {

	// 更新扫描进度
	public void  refresh(int stateIndex);
}
