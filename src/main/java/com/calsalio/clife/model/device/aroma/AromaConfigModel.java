/*
 * Stores a device's current settings as a row of the TB_Aroma_CONFIG SQLite table, where the
 * Table, Id and Column annotations map the class and each field to that table and its columns.
 * Every setting, on/off flags included, is a TEXT column held as a String. Values such as 0 and 1
 * are therefore stored exactly as given, and nothing here checks them. The class is also
 * Serializable, so the same object can be carried outside the database.
 */
package com.calsalio.clife.model.device.aroma;

import com.calsalio.dao.common.sqlite.Column;
import com.calsalio.dao.common.sqlite.Id;
import com.calsalio.dao.common.sqlite.Table;

import java.io.Serializable;

/**
 * 设备当前设置参数
 */
@Table(name = "TB_Aroma_CONFIG")
public class AromaConfigModel implements Serializable {

	private static final long serialVersionUID = 1L;

	// 设备id
	@Id
	@Column(name = "AROMA_ID", type = "TEXT")
	private String aromaId;

	// 雾量
	@Column(name = "MIST", type = "TEXT")
	private String mist;

	// 灯光
	@Column(name = "LIGHT", type = "TEXT")
	private String light;

	// 定时关机时间
	@Column(name = "TIME_CLOSE", type = "TEXT")
	private String timeClose;

	// 预设开机时间
	@Column(name = "PRESET_STARTUP_TIME", type = "TEXT")
	private String presetStartupTime;

	// 预设关机时间
	@Column(name = "PRESET_SHUTDOWN_TIME", type = "TEXT")
	private String presetShutdownTime;

	// 按时间设置 0-表示关闭 1-表示开启
	@Column(name = "TIME_SCHEDULE", type = "TEXT")
	private String timeSchedule;

	// 按周重复设置 0-表示关闭 1-表示开启
	@Column(name = "WEEK_SCHEDULE", type = "TEXT")
	private String weekSchedule;

	// 忽略清洗提醒标志 0-表示不忽略 1-表示忽略
	@Column(name = "IGNORE_CLEAN_WARNING", type = "TEXT")
	private String ignoreCleanWarning;

	/**
	 * aromaId carries the Id annotation, so it is the row key that the other settings belong to. A
	 * config whose id was never set has a null key.
	 */
	public String getAromaId() {
		return aromaId;
	}

	public void setAromaId(String aromaId) {
		this.aromaId = aromaId;
	}

	public String getMist() {
		return mist;
	}

	public void setMist(String mist) {
		this.mist = mist;
	}

	public String getLight() {
		return light;
	}

	public void setLight(String light) {
		this.light = light;
	}

	public String getTimeClose() {
		return timeClose;
	}

	public void setTimeClose(String timeClose) {
		this.timeClose = timeClose;
	}

	public String getPresetStartupTime() {
		return presetStartupTime;
	}

	public void setPresetStartupTime(String presetStartupTime) {
		this.presetStartupTime = presetStartupTime;
	}

	public String getPresetShutdownTime() {
		return presetShutdownTime;
	}

	public void setPresetShutdownTime(String presetShutdownTime) {
		this.presetShutdownTime = presetShutdownTime;
	}

	public String getTimeSchedule() {
		return timeSchedule;
	}

	public void setTimeSchedule(String timeSchedule) {
		this.timeSchedule = timeSchedule;
	}

	public String getWeekSchedule() {
		return weekSchedule;
	}

	public void setWeekSchedule(String weekSchedule) {
		this.weekSchedule = weekSchedule;
	}

	public String getIgnoreCleanWarning() {
		return ignoreCleanWarning;
	}

	public void setIgnoreCleanWarning(String ignoreCleanWarning) {
		this.ignoreCleanWarning = ignoreCleanWarning;
	}

	/**
	 * The printed form lists every setting but leaves out aromaId, so two devices with identical
	 * settings print the same.
	 */
	@Override
	public String toString() {
		return "AromaConfigModel [mist=" + mist + ", light=" + light + ", timeClose=" + timeClose
				+ ", presetStartupTime=" + presetStartupTime + ", presetShutdownTime=" + presetShutdownTime
				+ ", timeSchedule=" + timeSchedule + ", weekSchedule=" + weekSchedule + ", ignoreCleanWarning="
				+ ignoreCleanWarning + "]";
	}

}
