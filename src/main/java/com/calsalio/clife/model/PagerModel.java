/*
 * Carries paging metadata for a list response: the page asked for and its size, the totals, the
 * slice of rows returned, and whether neighbouring pages exist. Every value, counts, indexes and
 * the two yes/no flags alike, is held as a String, and the class only stores and returns them. It
 * is Serializable, so the whole object can be written out or passed along as one unit.
 */
package com.calsalio.clife.model;

import java.io.Serializable;

/**
 * 分页返回基类对象
 */
public class PagerModel implements Serializable{

	/**
	 * A fixed serial version keeps stored copies readable after compatible field changes; changing
	 * it makes earlier serialized copies fail to load.
	 */
	private static final long serialVersionUID = 1L;

	/** 当前页数 */
	private String pageIndex;

	/** 每页条数 */
	private String pageRows;

	/** 总条数 */
	private String totalRows;

	/** 总页数 */
	private String totalPages;

	/** 默认页大小 */
	private String defaultPageRows;

	/** 当前页返回的记录条数 */
	private String currPageRows;

	/** 当前页的起始记录索引(从0开始) */
	private String pageStartRow;

	/** 当前页的截止记录索引 */
	private String pageEndRow;

	/** 是否有上一页 */
	private String hasPrevPage;

	/** 是否有下一页 */
	private String hasNextPage;



	/**
	 * No getter or setter checks or derives anything. totalPages, pageStartRow, pageEndRow and the
	 * two has-page flags agree with pageIndex and totalRows only if whoever fills the object sets
	 * them together.
	 */
	public String getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(String pageIndex) {
		this.pageIndex = pageIndex;
	}

	public String getPageRows() {
		return pageRows;
	}

	public void setPageRows(String pageRows) {
		this.pageRows = pageRows;
	}

	public String getTotalRows() {
		return totalRows;
	}

	public void setTotalRows(String totalRows) {
		this.totalRows = totalRows;
	}

	public String getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

	public String getDefaultPageRows() {
		return defaultPageRows;
	}

	public void setDefaultPageRows(String defaultPageRows) {
		this.defaultPageRows = defaultPageRows;
	}

	public String getCurrPageRows() {
		return currPageRows;
	}

	public void setCurrPageRows(String currPageRows) {
		this.currPageRows = currPageRows;
	}

	public String getPageStartRow() {
		return pageStartRow;
	}

	public void setPageStartRow(String pageStartRow) {
		this.pageStartRow = pageStartRow;
	}

	public String getPageEndRow() {
		return pageEndRow;
	}

	public void setPageEndRow(String pageEndRow) {
		this.pageEndRow = pageEndRow;
	}

	public String getHasPrevPage() {
		return hasPrevPage;
	}

	public void setHasPrevPage(String hasPrevPage) {
		this.hasPrevPage = hasPrevPage;
	}

	public String getHasNextPage() {
		return hasNextPage;
	}

	public void setHasNextPage(String hasNextPage) {
		this.hasNextPage = hasNextPage;
	}

}
