/*
 * Lazily builds one HetSQLiteOpenHelper on the first call and returns that same instance
 * afterwards. The method is synchronized, so concurrent first calls build only one, and later
 * context arguments are ignored.
 */
package com.calsalio.dao.common.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.calsalio.dao.sqlitehelper.HetSQLiteOpenHelper;

public class SqliteFactory {
    private static SQLiteOpenHelper instance;

    public synchronized static SQLiteOpenHelper getInstance(Context context) {
        if (instance == null) {
            instance = new HetSQLiteOpenHelper(context);
        }
        return instance;
    }
}
