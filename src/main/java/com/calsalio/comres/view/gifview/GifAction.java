package com.calsalio.comres.view.gifview;

public interface GifAction{
	/**
	 * @param parseStatus 解码的状态
	 * @param frameIndex 返回当前的序列
	 */
	public void parseOk(boolean parseStatus, int frameIndex);
}
