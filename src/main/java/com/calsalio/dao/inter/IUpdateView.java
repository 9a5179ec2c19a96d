/*
 * Callback that receives one entry of type T; HandlerExecutor's posted runnable calls it.
 */
package com.calsalio.dao.inter;

public interface IUpdateView<T> {
    void update(T entry);
}
