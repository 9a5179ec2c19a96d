/*
 * SQLiteOpenHelper for the database file clife.db at version 1, whose onCreate and onUpgrade run
 * no statements. SqliteFactory shares a single instance of it.
 */
package com.calsalio.dao.sqlitehelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HetSQLiteOpenHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "clife.db";
    private static final int DATABASE_VERSION = 1;

    public HetSQLiteOpenHelper(Context context) {
        this(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public HetSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Deletes the database file by its fixed name through the given Context and returns whether it
     * was removed; a helper built with another name is not affected.
     */
    public boolean deleteDataBase(Context context) {
        return context.deleteDatabase(DATABASE_NAME);
    }
}
