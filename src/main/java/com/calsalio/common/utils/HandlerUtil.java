/*
 * Main-thread Handler that forwards messages to a listener it holds only weakly, so the listener
 * must be kept strongly referenced elsewhere or its messages are dropped.
 */
package com.calsalio.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 静态Handler，只弱引用消息监听，避免泄漏
 */
public class HandlerUtil {

    public interface MessageListener {
        void handleMessage(Message msg);
    }

    public static class StaticHandler extends Handler {
        private final WeakReference<MessageListener> mListener;

        public StaticHandler(MessageListener listener) {
            super(Looper.getMainLooper());
            mListener = new WeakReference<MessageListener>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            MessageListener listener = mListener.get();
            // Once the listener has been collected, messages are silently discarded.
            if (listener != null) {
                listener.handleMessage(msg);
            }
        }
    }
}
