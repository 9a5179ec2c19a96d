/*
 * Opens one shared writable SQLite database file holding the WifiInfo table, creating the helper
 * and the connection at most once under a shared lock. The table is rebuilt from scratch whenever
 * the schema version rises.
 */
package com.rendara.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {

    private static volatile DatabaseHelper sDbHelper;
    private static volatile SQLiteDatabase sDb;
    private static Context sContext;
    private static Object sObjLock = new Object();

    // 数据库版本号
    private static final int VERSION = 9;

    // 数据库名
    private static final String DATABASE_NAME = "wifi_info.db";

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
        sContext = context;
    }

    private static DatabaseHelper getInstance(Context context) {
        if (sDbHelper == null) {
            synchronized (sObjLock) {
                if (sDbHelper == null) {
                    sDbHelper = new DatabaseHelper(context);
                }
            }
        }

        return sDbHelper;
    }

    /**
     * After the first open, later calls skip the lock and instead poll every 10 ms until no other
     * thread holds the database lock, then hand back the same connection.
     */
    public static SQLiteDatabase getDatabase(Context context) {
        if (sDb != null) {
            while (sDb.isDbLockedByOtherThreads()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                }
            }
        } else {
            synchronized (sObjLock) {
                if (sDb == null) {
                    DatabaseHelper dbHelper = getInstance(context);
                    sDb = dbHelper.getWritableDatabase();
                }
            }
        }
        return sDb;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(WifiInfoModel.CREATE_TABLE);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version increase drops the table and recreates it, so all stored rows are discarded
        // rather than migrated.
        if (oldVersion < newVersion) {
            db.execSQL("DROP TABLE IF EXISTS 'WifiInfo'");
            onCreate(db);
        }
    }
}
