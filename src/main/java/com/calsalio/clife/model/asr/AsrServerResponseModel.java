/*
 * Holds one reply to a recognised utterance as plain fields: two int codes, a face code, reply
 * text, an operator reply, and lists of device and other-search entries. Nothing is validated or
 * derived, and both lists stay null until they are set.
 */
package com.calsalio.clife.model.asr;

import java.util.List;

public class AsrServerResponseModel {

	// type:0=表情，1=语音，2=文本
	private int type;

	// resultType:0=未识别，1=普通结果，2=无结果,3=多条结果
	private int resultType;

	// 表情回复
	private int responseFace;

	// 文本回复
	private String responseWords;

	// 运营商回复
	private String responseOperator;

	// 设备控制
	private List<AsrDeviceModel> responseDeviceList;
	
	//他人搜索
	private List<OtherSearchModel> otherSearchList;

	public int getResponseFace() {
		return responseFace;
	}

	public void setResponseFace(int responseFace) {
		this.responseFace = responseFace;
	}

	public String getResponseWords() {
		return responseWords;
	}

	public void setResponseWords(String responseWords) {
		this.responseWords = responseWords;
	}

	public String getResponseOperator() {
		return responseOperator;
	}

	public void setResponseOperator(String responseOperator) {
		this.responseOperator = responseOperator;
	}

	public List<AsrDeviceModel> getResponseDeviceList() {
		return responseDeviceList;
	}

	public void setResponseDeviceList(List<AsrDeviceModel> responseDeviceList) {
		this.responseDeviceList = responseDeviceList;
	}

	/**
	 * An instance whose codes were never set reports type 0 and resultType 0, which the field
	 * comments read as an expression reply that was not recognised.
	 */
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getResultType() {
		return resultType;
	}

	public void setResultType(int resultType) {
		this.resultType = resultType;
	}

	/**
	 * Prints every field. Each list appears through its own toString, and a list that was never
	 * set prints as null.
	 */
	@Override
	public String toString() {
		return "AsrServerResponseModel [type=" + type + ", resultType=" + resultType + ", responseFace=" + responseFace
				+ ", responseWords=" + responseWords + ", responseOperator=" + responseOperator
				+ ", responseDeviceList=" + responseDeviceList + ", otherSearchList=" + otherSearchList + "]";
	}

	public List<OtherSearchModel> getOtherSearchList() {
		return otherSearchList;
	}

	public void setOtherSearchList(List<OtherSearchModel> otherSearchList) {
		this.otherSearchList = otherSearchList;
	}


}
