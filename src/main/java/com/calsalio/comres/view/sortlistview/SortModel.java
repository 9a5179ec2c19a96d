/*
 * Plain data holder pairing a displayed name with its sort letters and a numeric id.
 */
package com.calsalio.comres.view.sortlistview;

public class SortModel {

	public String name;   //显示的数据
	public String sortLetters;  //显示数据拼音的首字母
	public long _id;

}
