/*
 * Frame node: a bitmap, its display time, and a nextFrame link that chains frames into a list.
 */
package com.calsalio.comres.view.gifview;

import android.graphics.Bitmap;

public  class GifFrame {
	public Bitmap image;
	public int delay;// 显示时间
	public GifFrame nextFrame = null;
	// 初始化函数
	 public  GifFrame(Bitmap im, int del) {
	  image = im;
	  delay = del;
	 }
}
