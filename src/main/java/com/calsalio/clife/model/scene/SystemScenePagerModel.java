/*
 * Pairs a PagerModel with one page of SystemSceneModel entries; both fields are package-private,
 * so classes in this package can read them without the accessors.
 */
package com.calsalio.clife.model.scene;

import com.calsalio.clife.model.PagerModel;

import java.io.Serializable;
import java.util.List;

/**
 * 系统场景分页Model<br>
 */

public class SystemScenePagerModel implements Serializable {

	/**
	 * serialVersionUID:序列版本号.
	 */
	private static final long serialVersionUID = 1L;

	PagerModel pager; // 分页

	List<SystemSceneModel> list; // 系统场景列表

	public PagerModel getPager() {
		return pager;
	}

	public void setPager(PagerModel pager) {
		this.pager = pager;
	}

	public List<SystemSceneModel> getList() {
		return list;
			
	}

	public void setList(List<SystemSceneModel> list) {
		this.list = list;
	}

}
