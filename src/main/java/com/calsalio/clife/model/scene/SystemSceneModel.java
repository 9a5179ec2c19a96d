/*
 * Holds one system scene: id, name, picture link, summary and whether the scene is already among a
 * user's scenes. SystemScenePagerModel carries a page of these, and this class only stores and
 * returns strings.
 */
package com.calsalio.clife.model.scene;

import java.io.Serializable;

/**
 * 系统场景Model<br>
 */

public class SystemSceneModel implements Serializable {

	/**
	 * serialVersionUID:序列版本号.
	 */
	private static final long serialVersionUID = 1L;
	private String sceneId; // 场景ID
	private String sceneName; // 场景名称

	private String pictureUrl; // 图片链接
	/**
	 * Kept as a String, so checks must compare against "1" and "2" as text; any other value, or
	 * null, matches neither state.
	 */
	private String addedStatus; // 添加状态 value= 1 或者 2 ：是否在指定用户场景中已存在，1-存在，2-不存在
	private String summary; // 摘要

	public String getSceneId() {
		return sceneId;
	}

	public void setSceneId(String sceneId) {
		this.sceneId = sceneId;
	}

	public String getSceneName() {
		return sceneName;
	}

	public void setSceneName(String sceneName) {
		this.sceneName = sceneName;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public String getAddedStatus() {
		return addedStatus;
	}

	public void setAddedStatus(String addedStatus) {
		this.addedStatus = addedStatus;
	}
	

	/**
	 * description: 获取 summary
	 */
	public String getSummary() {
		return summary;
	}

	
	/**
	 * description: 设置 summary
	 * @param summary 摘要
	 */
	public void setSummary(String summary) {
		this.summary = summary;
	}

}
