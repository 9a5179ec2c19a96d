/*
 * Pairs a PagerModel with one page of UserSceneModel entries, in the same shape as
 * SystemScenePagerModel; the fields are package-private, so code in this package can bypass the
 * accessors.
 */
package com.calsalio.clife.model.scene;

import com.calsalio.clife.model.PagerModel;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 用户场景List模型<br>
 * 
 */
public class UserScenePagerModel implements Serializable {

	/**
	 * serialVersionUID:序列版本号.
	 */
	private static final long serialVersionUID = 1L;

	PagerModel pager; // 分页

	/**
	 * The list is returned as the stored reference and is null until setList is called.
	 */
	List<UserSceneModel> list; // 用户场景列表

	public PagerModel getPager() {
		return pager;
	}

	public void setPager(PagerModel pager) {
		this.pager = pager;
	}

	public List<UserSceneModel> getList() {
		return list;
	}

	public void setList(List<UserSceneModel> list) {
		this.list = list;
	}

}
