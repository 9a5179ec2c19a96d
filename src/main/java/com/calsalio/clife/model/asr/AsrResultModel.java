/*
 * Holds one speech-recognition result text and a flag that starts as true, marking whether the
 * message counts as a server message.
 */
package com.calsalio.clife.model.asr;

import android.os.Parcel;
import android.os.Parcelable;

public class AsrResultModel implements Parcelable{

	//识别结果
	private String result;

	//是否服务器
	private boolean isServerMeg = true;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public boolean isServerMeg() {
		return isServerMeg;
	}

	public void setServerMeg(boolean serverMeg) {
		isServerMeg = serverMeg;
	}

	/**
	 * Zero declares that the parcelled form holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

	}
}
