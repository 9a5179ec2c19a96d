/*
 * Delivers model objects to view callbacks on the thread of a given Android Handler. postView
 * wraps the updateView and model in a runnable and posts it to the Handler, so update runs later
 * on that Handler's looper thread rather than on the caller's thread.
 */
package com.calsalio.dao.common;

import android.os.Handler;

import com.calsalio.dao.inter.IHandlerExecutor;
import com.calsalio.dao.inter.IUpdateView;

import java.util.concurrent.Executor;

public class HandlerExecutor implements IHandlerExecutor {
    private final Executor mPoster;

    public HandlerExecutor(final Handler adapterHandler) {
        this.mPoster = new Executor() {

            @Override
            public void execute(Runnable command) {
                adapterHandler.post(command);
            }
        };
    }

    @Override
    public void postView(IUpdateView<?> updateView, Object model) {
        // Returns at once; update is not called until the Handler processes the posted runnable.
        this.mPoster.execute(new HandlerRunnable(updateView, model));
    }

    private class HandlerRunnable implements Runnable {
        private final Object mEntry;
        private final IUpdateView mUpdateView;

        public HandlerRunnable(IUpdateView updateView, Object model) {
            this.mEntry = model;
            this.mUpdateView = updateView;
        }

        @Override
        public void run() {
            this.mUpdateView.update(this.mEntry);
        }
    }
}
