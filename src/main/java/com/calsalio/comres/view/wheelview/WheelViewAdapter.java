package com.calsalio.comres.view.wheelview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel Adapter interface
 */

public interface WheelViewAdapter {
	/**
	 * 返回列表大小
	 * 
	 * @return the wheel items count
	 */
	int getItemsCount();

	/**
	 * 系统在创建列表之前,回调用该方法,来得到一个View,来显示每个选项的布局
	 * 
	 */
	View getItem(int index, View convertView, ViewGroup parent);

	/**
	 * 返回显示最前面ITEM的无内容的VIEW
	 * 
	 */
	View getEmptyItem(View convertView, ViewGroup parent);

	/**
	 * 注册观察WHEEL VIEW的观察者
	 * 
	 * @param observer
	 *            the observer
	 */
	void registerDataSetObserver(DataSetObserver observer);

	/**
	 * 取消观察WHEEL VIEW的观察者
	 * 
	 * @param observer
	 *            the observer
	 */
	void unregisterDataSetObserver(DataSetObserver observer);
}
