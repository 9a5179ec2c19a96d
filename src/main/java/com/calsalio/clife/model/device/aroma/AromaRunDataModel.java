/*
 * Records one snapshot of a device's running state as a row of the TB_AROMA_RUNDATA SQLite table.
 * A snapshot holds a record time, work status, set and remaining time, two mist-level outputs,
 * cumulative run count and time, water level and the cleaning warning. The annotations map each
 * field to a column. Every reading is a TEXT column held as a String, stored as given without
 * parsing or checks. Unlike the config table, this table is keyed by a numeric id rather than a
 * device id.
 */
package com.calsalio.clife.model.device.aroma;

import com.calsalio.dao.common.sqlite.Column;
import com.calsalio.dao.common.sqlite.Id;
import com.calsalio.dao.common.sqlite.Table;

import java.io.Serializable;

/**
 * 设备运行信息
 */
@Table(name = "TB_AROMA_RUNDATA")
public class AromaRunDataModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The Id annotation asks for an AUTOINCREMENT generator on an INTEGER column, so the key is
	 * generated rather than taken from the readings. The long field stays 0 until it is set.
	 */
	@Id(generator = "AUTOINCREMENT")
	@Column(name = "ID", type = "INTEGER")
	private long id;

	/**
	 * No format is enforced on recordTime here; it holds whatever string the caller supplies.
	 */
	@Column(name = "RECORD_TIME", type = "TEXT")
	private String recordTime;

	// 工作状态
	@Column(name = "WORK_STATUS", type = "TEXT")
	private String workStatus;

	// 设定时间
	@Column(name = "SET_TIME", type = "TEXT")
	private String setTime;

	// 雾量档位1
	@Column(name = "OUTPUT_LOAD1", type = "TEXT")
	private String outputLoad1;

	// 雾量档位二
	@Column(name = "OUTPUT_LOAD2", type = "TEXT")
	private String outputLoad2;

	// 剩余时间
	@Column(name = "REMAINING_TIME", type = "TEXT")
	private String remainingTime;

	// 累计工作次数
	@Column(name = "CUMULATIVE_WORK_TIMES", type = "TEXT")
	private String cumulativeWorkTimes;

	// 累计工作时间
	@Column(name = "CUMULATIVE_TIME", type = "TEXT")
	private String cumulativeTime;

	// 水位
	@Column(name = "WATER_LEVEL", type = "TEXT")
	private String waterLevel;

	// 清洗提醒
	@Column(name = "CLEAN_WARNING", type = "TEXT")
	private String cleanWarning;

	/**
	 * Returns 0 for an instance that has not been given an id, since 0 is the default for a long.
	 */
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getRecordTime() {
		return recordTime;
	}

	public void setRecordTime(String recordTime) {
		this.recordTime = recordTime;
	}

	public String getWorkStatus() {
		return workStatus;
	}

	public void setWorkStatus(String workStatus) {
		this.workStatus = workStatus;
	}

	public String getSetTime() {
		return setTime;
	}

	public void setSetTime(String setTime) {
		this.setTime = setTime;
	}

	public String getOutputLoad1() {
		return outputLoad1;
	}

	public void setOutputLoad1(String outputLoad1) {
		this.outputLoad1 = outputLoad1;
	}

	public String getOutputLoad2() {
		return outputLoad2;
	}

	public void setOutputLoad2(String outputLoad2) {
		this.outputLoad2 = outputLoad2;
	}

	public String getRemainingTime() {
		return remainingTime;
	}

	public void setRemainingTime(String remainingTime) {
		this.remainingTime = remainingTime;
	}

	public String getCumulativeWorkTimes() {
		return cumulativeWorkTimes;
	}

	public void setCumulativeWorkTimes(String cumulativeWorkTimes) {
		this.cumulativeWorkTimes = cumulativeWorkTimes;
	}

	public String getCumulativeTime() {
		return cumulativeTime;
	}

	public void setCumulativeTime(String cumulativeTime) {
		this.cumulativeTime = cumulativeTime;
	}

	public String getWaterLevel() {
		return waterLevel;
	}

	public void setWaterLevel(String waterLevel) {
		this.waterLevel = waterLevel;
	}

	public String getCleanWarning() {
		return cleanWarning;
	}

	public void setCleanWarning(String cleanWarning) {
		this.cleanWarning = cleanWarning;
	}

	/**
	 * Unlike the config model's printed form, this one includes the id, so identical readings from
	 * different rows print differently.
	 */
	@Override
	public String toString() {
		return "AromaRunDataModel [id=" + id + ", recordTime=" + recordTime + ", workStatus=" + workStatus
				+ ", setTime=" + setTime + ", outputLoad1=" + outputLoad1 + ", outputLoad2=" + outputLoad2
				+ ", remainingTime=" + remainingTime + ", cumulativeWorkTimes=" + cumulativeWorkTimes
				+ ", cumulativeTime=" + cumulativeTime + ", waterLevel=" + waterLevel + ", cleanWarning=" + cleanWarning
				+ "]";
	}

}
