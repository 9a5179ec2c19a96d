/*
 * Maps one WifiInfo row to an object. It holds the table and column names along with the CREATE
 * statement. It turns its fields into ContentValues for inserts and updates, and rebuilds itself
 * from the current row of a Cursor.
 */
package com.rendara.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

public class WifiInfoModel extends AbstractModel<WifiInfoModel> {

    // 表名
    public static final String TABLE_NAME = "WifiInfo";
    /**
     * These names are used both in CREATE_TABLE and in COLUMNS, so changing a value changes the
     * schema and every query that selects it.
     */
    public static final String UPDATE_TIME = "update_time";
    public static final String SSID = "ssid";
    public static final String MAC = "mac";
    public static final String PWD = "pwd";


    // 创建table语句
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + " ("
                    + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + UPDATE_TIME + " TEXT, "
                    + SSID + " TEXT, "
                    + MAC + " TEXT, "
                    + PWD + " TEXT"
                    + ");";

    // 数据库表字段(注意一定要和上面的数据库表字段一致)
    public static final String[] COLUMNS = {
            UPDATE_TIME, SSID, MAC, PWD
    };


    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * wifi名称
     */
    private String ssid;

    /**
     * wifi mac
     */
    private String mac;

    /**
     * wifi密码
     */
    private String password;

    public String getSsid() {
        return ssid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


    @Override
    public ContentValues toContentValues() {
        // The _ID column is left out, so inserts get an autoincremented id and updates leave the
        // existing id unchanged.
        ContentValues conVal = new ContentValues();
        conVal.put(UPDATE_TIME, updateTime);
        conVal.put(SSID, ssid);
        conVal.put(MAC, mac);
        conVal.put(PWD, password);
        return conVal;
    }

    /**
     * Reads whatever row the cursor is positioned on, so callers must move it first, as the DAO
     * does with moveToFirst; returns null only for a null cursor.
     */
    public static WifiInfoModel parse(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        WifiInfoModel wifiInfo = new WifiInfoModel();
        int iIndex = -1;
        // A column missing from the cursor gives index -1 and is skipped, leaving that field null;
        // for example, a query selecting only pwd yields a model with just the password set.
        iIndex = cursor.getColumnIndex(UPDATE_TIME);
        if (iIndex != -1) {
            wifiInfo.setUpdateTime(cursor.getString(iIndex));
        }
        iIndex = cursor.getColumnIndex(SSID);
        if (iIndex != -1) {
            wifiInfo.setSsid(cursor.getString(iIndex));
        }
        iIndex = cursor.getColumnIndex(MAC);
        if (iIndex != -1) {
            wifiInfo.setMac(cursor.getString(iIndex));
        }

        iIndex = cursor.getColumnIndex(PWD);
        if (iIndex != -1) {
            wifiInfo.setPassword(cursor.getString(iIndex));
        }

        return wifiInfo;
    }
}
