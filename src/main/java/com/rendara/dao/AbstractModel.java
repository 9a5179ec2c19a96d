/*
 * Shared abstract base for models that turn into ContentValues rows.
 */
package com.rendara.dao;

public abstract class AbstractModel<T> implements BaseModel<T> {
    
}
