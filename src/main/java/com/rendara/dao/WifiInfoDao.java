/*
 * Reads and writes rows of the WifiInfo table through the shared database from DatabaseHelper.
 * Each lookup runs a query, reads only the first row of the cursor and closes it, returning null
 * when nothing matches. Writes key rows by the mac column: save chooses between insert and update
 * by first looking the mac up. insert wraps save in a transaction so that the lookup and the write
 * commit together.
 */
package com.rendara.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class WifiInfoDao {
    private SQLiteDatabase mDb;

    public WifiInfoDao(Context ctx) {
        mDb = DatabaseHelper.getDatabase(ctx);
    }

    /**
     * With no selection this returns whichever row the table yields first, or null for an empty
     * table.
     */
    public WifiInfoModel get() {
        WifiInfoModel model = null;
        Cursor cursor = mDb.query(WifiInfoModel.TABLE_NAME, WifiInfoModel.COLUMNS, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            model = WifiInfoModel.parse(cursor);
        }
        cursor.close();

        return model;
    }

    /**
     * 获取第一条记录的更新时间
     */
    public String getUpdateTime() {
        String strUpdateTime = null;
        String strSql = "select update_time from WifiInfo";
        Cursor cursor = mDb.rawQuery(strSql, null);
        if (cursor.moveToFirst()) {
            strUpdateTime = cursor.getString(cursor.getColumnIndex(WifiInfoModel.UPDATE_TIME));
        }
        cursor.close();

        return strUpdateTime;
    }

    public String getSsid() {
        String strSsid = null;
        String strSql = "select ssid from WifiInfo";
        Cursor cursor = mDb.rawQuery(strSql, null);
        if (cursor.moveToFirst()) {
            strSsid = cursor.getString(cursor.getColumnIndex(WifiInfoModel.SSID));
        }
        cursor.close();

        return strSsid;
    }

    /**
     * Like getSsid and getUpdateTime, this reads only the first row of an unordered query, so when
     * several rows exist which one is read is not fixed.
     */
    public String getSsidPwd() {
        String strPwd = null;
        String strSql = "select pwd from WifiInfo";
        Cursor cursor = mDb.rawQuery(strSql, null);
        if (cursor.moveToFirst()) {
            strPwd = cursor.getString(cursor.getColumnIndex(WifiInfoModel.PWD));
        }
        cursor.close();
        return strPwd;
    }

    public String getSsidPwd(String strSsid) {
        String strPwd = null;
        String strSql = "select pwd from WifiInfo where ssid = ?";
        Cursor cursor = mDb.rawQuery(strSql, new String[]{String.valueOf(strSsid)});
        if (cursor.moveToFirst()) {
            strPwd = cursor.getString(cursor.getColumnIndex(WifiInfoModel.PWD));
        }
        cursor.close();
        return strPwd;
    }

    public String getSsidPwdForMac(String strMac) {
        String strPwd = null;
        String strSql = "select pwd from WifiInfo where mac = ?";
        Cursor cursor = mDb.rawQuery(strSql, new String[]{String.valueOf(strMac)});
        if (cursor.moveToFirst()) {
            strPwd = cursor.getString(cursor.getColumnIndex(WifiInfoModel.PWD));
        }
        cursor.close();
        return strPwd;
    }

    /**
     * 更新密码
     */
    public int updatePassword(String strPassword) {
        int iRows = -1;
        // There is no where clause, so the new password is written to every row. The transaction
        // commits only if setTransactionSuccessful ran before endTransaction; an exception from
        // update rolls it back and propagates.
        try {
            mDb.beginTransaction();
            ContentValues conVal = new ContentValues();
            conVal.put(WifiInfoModel.PWD, strPassword);
            iRows = mDb.update(WifiInfoModel.TABLE_NAME, conVal, null, null);
            if (iRows != -1) {
                mDb.setTransactionSuccessful();
            }
        } finally {
            mDb.endTransaction();
        }

        return iRows;
    }

    public boolean save(WifiInfoModel model) {
        boolean bIsSuccess = false;
        long lRowId = -1;
        // Existence is decided by mac alone: if the mac is already stored, all columns of the
        // matching rows are replaced. Otherwise a new row is added with an autoincremented id.
        WifiInfoModel info = get(model.getMac());
        if (info == null) {
            lRowId = mDb.insert(WifiInfoModel.TABLE_NAME, null, model.toContentValues());
        } else {
            lRowId = update(model);
        }

        // Only -1 counts as failure, so an update that matched zero rows still reports success.
        if (lRowId != -1) {
            bIsSuccess = true;
        }

        return bIsSuccess;
    }

    public int update(WifiInfoModel info) {
        int iRowId = -1;
        try {
            // When called from insert this begins a nested transaction; if it ends without being
            // marked successful, the outer one is rolled back too.
            mDb.beginTransaction();
            String strMac = info.getMac();
            String whereClause = WifiInfoModel.MAC + " = ?";
            String[] whereArgs = {strMac};

            iRowId = mDb.update(WifiInfoModel.TABLE_NAME,
                    info.toContentValues(), whereClause, whereArgs);

            if (iRowId != -1) {
                mDb.setTransactionSuccessful();
            }
        } finally {
            mDb.endTransaction();
        }
        return iRowId;
    }

    /**
     * 按mac获取wifi信息
     */
    public WifiInfoModel get(String strMac) {
        WifiInfoModel model = null;
        String selection = WifiInfoModel.MAC + " = ?";
        String[] strSelectionArgs = {strMac + ""};
        Cursor cursor = mDb.query(WifiInfoModel.TABLE_NAME, WifiInfoModel.COLUMNS,
                selection, strSelectionArgs, null, null, null);
        if (cursor.moveToFirst()) {
            model = WifiInfoModel.parse(cursor);
        }
        cursor.close();
        return model;
    }

    public boolean insert(WifiInfoModel wifi) {
        boolean bIsSuccess = false;
        try {
            // If save returns false the transaction is left unmarked, and endTransaction rolls
            // back any write it made.
            mDb.beginTransaction();
            bIsSuccess = save(wifi);

            if (bIsSuccess) {
                mDb.setTransactionSuccessful();
            }
        } finally {
            mDb.endTransaction();
        }

        return bIsSuccess;
    }
}
