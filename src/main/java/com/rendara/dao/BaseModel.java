/*
 * Contract for models that convert their fields into a ContentValues row.
 */
package com.rendara.dao;

import android.content.ContentValues;

public interface BaseModel<T> {
    ContentValues toContentValues();
}
