/*
 * Generic data-access contract for Serializable entities T keyed by PK, covering insert, update,
 * delete, raw SQL and queries. Queries return either entities or column-name-to-value maps. The
 * full query overloads take SQLiteDatabase.query-style arguments (columns, selection with ? args,
 * groupBy, having, orderBy, limit), and the id and field variants narrow the search to one key or
 * one field value.
 */
package com.calsalio.dao.inter;

import android.database.sqlite.SQLiteDatabase;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface IBaseDAO<T extends Serializable, PK extends Serializable> {
    int delete(PK id);

    void delete(PK... ids);

    int deleteAll();

    void execSql(String sql, Object[] bindArgs);

    SQLiteDatabase getDatabase(boolean writable);

    long insert(T entity);

    void insert(List<T> entities) throws Exception;

    long insertOrUpdate(T entity, PK id);

    T query(PK id);

    List<T> query(String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit);

    List<T> queryAll(String orderBy);

    List<T> queryByField(String fieldName, Object value, String orderBy);

    List<Map<String, Object>> queryMap(String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit);

    Map<String, Object> queryMap(PK id);

    List<Map<String, Object>> queryMapAll(String orderBy);

    List<Map<String, Object>> queryMapByField(String fieldName, Object value, String orderBy);

    int update(T entity);
}
