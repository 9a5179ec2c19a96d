/*
 * Maps annotated Serializable entity classes to SQLite tables by reflection. The constructor picks
 * the database, collects the storable fields and their column names into two parallel lists, and
 * creates the table if absent. Writes go through toValues, reads through fromCursor, and both walk
 * those same lists by index. Inserts and updates also push the entity to an optional view
 * callback. Helpers for scoped databases are cached statically and shared by every DAO with the
 * same scope.
 */
package com.calsalio.dao.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

import com.calsalio.common.constant.Configs;
import com.calsalio.dao.common.sqlite.Column;
import com.calsalio.dao.common.sqlite.Id;
import com.calsalio.dao.common.sqlite.SqliteFactory;
import com.calsalio.dao.common.sqlite.Table;
import com.calsalio.dao.inter.IBaseDAO;
import com.calsalio.dao.inter.IUpdateView;
import com.calsalio.dao.sqlitehelper.HetSQLiteOpenHelper;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注解ORM：表名取@Table(没有时用类名)，列取@Column(没有时简单类型字段用字段名)，主键取@Id。
 * 不带scope的存在公共库clife.db；带scope(用户id/设备id)的每个scope一个库文件。
 */
public class BaseDAO<T extends Serializable, PK extends Serializable> implements IBaseDAO<T, PK> {

    /** scope库文件名 -> helper */
    private static final Map<String, SQLiteOpenHelper> sHelpers = new HashMap<String, SQLiteOpenHelper>();

    private final Class<T> mClazz;
    private final SQLiteOpenHelper mHelper;
    private final String mTableName;
    /**
     * Parallel to mColumns: index i holds the field whose value is stored in column i; both are
     * filled together in the constructor and read together in toValues and fromCursor.
     */
    private final List<Field> mFields = new ArrayList<Field>();
    private final List<String> mColumns = new ArrayList<String>();
    private Field mIdField;
    private String mIdColumn;
    /**
     * Set only by the four-argument constructor, together with mHandlerExecutor, so notifyView
     * only needs to test this field.
     */
    private IUpdateView<T> mUpdateView;
    private HandlerExecutor mHandlerExecutor;

    public BaseDAO(Context context, Class<T> clazz) {
        this(context, clazz, null);
    }

    @SuppressWarnings("unchecked")
    public BaseDAO(Context context, Class<?> clazz, String scope) {
        mClazz = (Class<T>) clazz;
        mHelper = helper(context, scope);
        Table table = clazz.getAnnotation(Table.class);
        mTableName = table != null ? table.name() : clazz.getSimpleName();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + mTableName + " (");
        // Walks from the entity class up through its superclasses, stopping before Object, so
        // subclass fields come first and inherited fields follow.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Column column = f.getAnnotation(Column.class);
                // An explicit @Column type wins, even for a Java type sqlType would reject;
                // otherwise sqlType decides, and null means the field is not stored.
                String type = column != null && column.type().length() > 0 ? column.type() : sqlType(f.getType());
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || type == null) {
                    continue;
                }
                // With @Column the annotation name is used as given; without it the Java field
                // name becomes the column name.
                String name = column != null ? column.name() : f.getName();
                f.setAccessible(true);
                // The comma goes only before the second and later columns, because mFields is
                // still empty while the first column is appended.
                sql.append(mFields.isEmpty() ? "" : ", ").append(name).append(' ').append(type);
                if (f.getAnnotation(Id.class) != null) {
                    mIdField = f;
                    mIdColumn = name;
                    sql.append(" PRIMARY KEY");
                }
                mFields.add(f);
                mColumns.add(name);
            }
        }
        // IF NOT EXISTS makes repeated construction harmless, but a table that already exists
        // keeps its old columns when the fields change. The entity needs at least one storable
        // field, since SQLite rejects an empty column list.
        mHelper.getWritableDatabase().execSQL(sql.append(')').toString());
    }

    public BaseDAO(Context context, Class<T> clazz, String scope, IUpdateView<T> updateView) {
        this(context, clazz, scope);
        mUpdateView = updateView;
        mHandlerExecutor = new HandlerExecutor(new Handler(Looper.getMainLooper()));
    }

    /**
     * A null scope uses the shared database. Any other scope maps to its own file, created once
     * per process and reused by every DAO with that scope. The application context is kept because
     * the cached helper outlives any one screen.
     */
    private static SQLiteOpenHelper helper(Context context, String scope) {
        if (scope == null) {
            return SqliteFactory.getInstance(context);
        }
        String name = scope + Configs.Database.EXTENSION;
        synchronized (sHelpers) {
            SQLiteOpenHelper helper = sHelpers.get(name);
            if (helper == null) {
                helper = new HetSQLiteOpenHelper(context.getApplicationContext(), name, null, 1);
                sHelpers.put(name, helper);
            }
            return helper;
        }
    }

    /** 字段类型对应的SQLite类型，不能存的(列表、对象)返回null */
    private static String sqlType(Class<?> type) {
        // Types not matched here, such as char, arrays or other objects, fall through to null and
        // are skipped.
        if (type == int.class || type == long.class || type == short.class || type == byte.class || type == boolean.class
                || type == Integer.class || type == Long.class || type == Short.class || type == Byte.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return "REAL";
        }
        return type == String.class ? "TEXT" : null;
    }

    private ContentValues toValues(T entity) {
        ContentValues values = new ContentValues();
        try {
            for (int i = 0; i < mFields.size(); i++) {
                Object v = mFields.get(i).get(entity);
                String column = mColumns.get(i);
                // Null fields are left out, so an insert stores NULL or the column default, and an
                // update leaves the existing value in place.
                if (v == null) {
                    continue;
                }
                // Example: true becomes 1, 2.5f becomes 2.5, (short) 7 becomes 7L, and any other
                // object is stored as its toString text.
                if (v instanceof Boolean) {
                    values.put(column, (Boolean) v ? 1 : 0);
                } else if (v instanceof Float || v instanceof Double) {
                    values.put(column, ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    values.put(column, ((Number) v).longValue());
                } else {
                    values.put(column, v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private T fromCursor(Cursor cursor) throws Exception {
        // Needs an accessible no-argument constructor; any reflection failure propagates to query,
        // which wraps it.
        T entity = mClazz.getDeclaredConstructor().newInstance();
        for (int i = 0; i < mFields.size(); i++) {
            int index = cursor.getColumnIndex(mColumns.get(i));
            // A column missing from the result, as with a narrowed projection, or one holding NULL
            // leaves the field at its constructor default.
            if (index < 0 || cursor.isNull(index)) {
                continue;
            }
            Field f = mFields.get(i);
            Class<?> t = f.getType();
            if (t == String.class) {
                f.set(entity, cursor.getString(index));
            } else if (t == int.class || t == Integer.class) {
                f.set(entity, cursor.getInt(index));
            } else if (t == long.class || t == Long.class) {
                f.set(entity, cursor.getLong(index));
            } else if (t == short.class || t == Short.class) {
                f.set(entity, cursor.getShort(index));
            } else if (t == byte.class || t == Byte.class) {
                f.set(entity, (byte) cursor.getInt(index));
            } else if (t == boolean.class || t == Boolean.class) {
                f.set(entity, cursor.getInt(index) != 0);
            } else if (t == float.class || t == Float.class) {
                f.set(entity, cursor.getFloat(index));
            } else {
                f.set(entity, cursor.getDouble(index));
            }
        }
        return entity;
    }

    private void notifyView(T entity) {
        if (mUpdateView != null) {
            // Hands the entity to HandlerExecutor, which was built around a Handler on the main
            // looper.
            mHandlerExecutor.postView(mUpdateView, entity);
        }
    }

    private String[] idArgs(Object id) {
        // The value is bound as text, so a null id or value becomes the string "null".
        return new String[]{String.valueOf(id)};
    }

    @Override
    public int delete(PK id) {
        // Returns the number of rows removed, 0 when no row has that id.
        return getDatabase(true).delete(mTableName, mIdColumn + "=?", idArgs(id));
    }

    @Override
    public void delete(PK... ids) {
        for (PK id : ids) {
            delete(id);
        }
    }

    @Override
    public int deleteAll() {
        // A null where clause removes every row and returns the count removed.
        return getDatabase(true).delete(mTableName, null, null);
    }

    @Override
    public void execSql(String sql, Object[] bindArgs) {
        // A null bindArgs goes to the execSQL overload that takes no arguments.
        if (bindArgs == null) {
            getDatabase(true).execSQL(sql);
        } else {
            getDatabase(true).execSQL(sql, bindArgs);
        }
    }

    @Override
    public SQLiteDatabase getDatabase(boolean writable) {
        return writable ? mHelper.getWritableDatabase() : mHelper.getReadableDatabase();
    }

    @Override
    public long insert(T entity) {
        // SQLiteDatabase.insert returns -1 on failure instead of throwing, and the view is
        // notified either way.
        long row = getDatabase(true).insert(mTableName, null, toValues(entity));
        notifyView(entity);
        return row;
    }

    @Override
    public void insert(List<T> entities) throws Exception {
        SQLiteDatabase db = getDatabase(true);
        // A single transaction wraps all rows, and each nested insert fetches the same database
        // from the helper, so it joins that transaction. Because a single insert reports failure
        // as -1, a rejected row does not roll back the others; only an exception escaping the loop
        // skips setTransactionSuccessful and undoes the batch.
        db.beginTransaction();
        try {
            for (T entity : entities) {
                insert(entity);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public long insertOrUpdate(T entity, PK id) {
        // 没有@Id的表(每个scope只存一条)：已有行就更新
        return (mIdColumn == null ? queryAll(null).isEmpty() : query(id) == null) ? insert(entity) : update(entity);
    }

    @Override
    public T query(PK id) {
        // Returns null when there is no id column to match on.
        if (mIdColumn == null || id == null) {
            return null;
        }
        List<T> list = query(null, mIdColumn + "=?", idArgs(id), null, null, null, null);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<T> query(String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        List<T> list = new ArrayList<T>();
        // Uses a read-only handle; each row becomes a new entity through fromCursor, and the
        // cursor is closed even when mapping fails.
        Cursor cursor = getDatabase(false).query(mTableName, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                list.add(fromCursor(cursor));
            }
        } catch (Exception e) {
            // query declares no checked exceptions, so reflection errors are rethrown unchecked.
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    @Override
    public List<T> queryAll(String orderBy) {
        return query(null, null, null, null, null, orderBy, null);
    }

    @Override
    public List<T> queryByField(String fieldName, Object value, String orderBy) {
        // fieldName is spliced into the SQL as a column name, so it must be the column name (the
        // @Column name when one is set), not necessarily the Java field name.
        return query(null, fieldName + "=?", idArgs(value), null, null, orderBy, null);
    }

    @Override
    public List<Map<String, Object>> queryMap(String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        Cursor cursor = getDatabase(false).query(mTableName, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                Map<String, Object> map = new HashMap<String, Object>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    // Values follow each cell's stored type: INTEGER as Long (so booleans come
                    // back as 0L or 1L), FLOAT as Double, and anything else through getString,
                    // which gives null for NULL cells.
                    map.put(cursor.getColumnName(i), type == Cursor.FIELD_TYPE_INTEGER ? (Object) cursor.getLong(i)
                            : type == Cursor.FIELD_TYPE_FLOAT ? (Object) cursor.getDouble(i) : cursor.getString(i));
                }
                list.add(map);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    @Override
    public Map<String, Object> queryMap(PK id) {
        List<Map<String, Object>> list = queryMap(null, mIdColumn + "=?", idArgs(id), null, null, null, null);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<Map<String, Object>> queryMapAll(String orderBy) {
        return queryMap(null, null, null, null, null, orderBy, null);
    }

    @Override
    public List<Map<String, Object>> queryMapByField(String fieldName, Object value, String orderBy) {
        return queryMap(null, fieldName + "=?", idArgs(value), null, null, orderBy, null);
    }

    /** 按主键更新；没有@Id的表(每个scope只存一条)更新全部行 */
    @Override
    public int update(T entity) {
        int rows;
        try {
            // Without an id column every row gets the entity's values; with one, the row is chosen
            // by the current value of the id field.
            rows = mIdColumn == null ? getDatabase(true).update(mTableName, toValues(entity), null, null)
                    : getDatabase(true).update(mTableName, toValues(entity), mIdColumn + "=?", idArgs(mIdField.get(entity)));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        notifyView(entity);
        return rows;
    }
}
