/*
 * Contract for handing an entry to an IUpdateView, as HandlerExecutor does.
 */
package com.calsalio.dao.inter;

public interface IHandlerExecutor {
    void postView(IUpdateView<?> updateView, Object entry);
}
