/*
 * Builds styled text for messages by wrapping each part in its own html/body/title/font block with
 * a fixed colour and size, joining the blocks in order and parsing them once with Html.fromHtml
 * into a Spanned.
 */
package com.calsalio.linnei.util;

import android.text.Html;
import android.text.Spanned;

public class HtmlTextUtils {

	/**
	 * The three helpers differ only in colour (#5BD2D1, #666666, #F35460); the param text goes
	 * into the markup unescaped, so any tags inside it are parsed as well.
	 */
	private static String lightBlueStr(String param) {
		String str = "<html><body><title><font color=\"" + "#5BD2D1"
				+ "\"><font size=\"18\">" + param
				+ "</font></title></body></html>";
		return str;
	}

	private static String blackStr(String param) {
		String str = "<html><body><title><font color=\"" + "#666666"
				+ "\"><font size=\"18\">" + param
				+ "</font></title></body></html>";
		return str;
	}

	private static String redStr(String param) {
		String str = "<html><body><title><font color=\"" + "#F35460"
				+ "\"><font size=\"18\">" + param
				+ "</font></title></body></html>";
		return str;
	}
	
	
	/**
	 * 根据传递参数返回富文本信息
	 */
	public static Spanned formatPushMsg(String param1,String param2,String param3,String param4){
		// Colours run light blue, grey, red, grey for param1 to param4.
		StringBuilder builder = new StringBuilder();
		builder.append(lightBlueStr(param1));
		builder.append(blackStr(param2));
		builder.append(redStr(param3));
		builder.append(blackStr(param4));
		Spanned spanned =Html.fromHtml(String.valueOf(builder));
		return spanned;
	}
	
	/**
	 * 根据传递参数返回富文本信息
	 */
	public static Spanned formatShareHint(String param1,String param2,String param3,String param4,String param5){
		// Same pattern with a leading grey part: grey, light blue, grey, red, grey.
		StringBuilder builder = new StringBuilder();
		builder.append(blackStr(param1));
		builder.append(lightBlueStr(param2));
		builder.append(blackStr(param3));
		builder.append(redStr(param4));
		builder.append(blackStr(param5));
		Spanned spanned = Html.fromHtml(String.valueOf(builder));
		return spanned;
	}
}
