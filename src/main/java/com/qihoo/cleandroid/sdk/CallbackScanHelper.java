/*
 * Fans out scan callbacks to every registered listener, each on the looper of its own Handler.
 * Each ICallbackScan method takes the helper's lock, wraps its arguments in a Message and posts it
 * to every CallbackScanMessageHandler; found-junk and task-end events also carry a fresh
 * CallbackInfo. handleMessage then calls the matching listener method on that handler's thread.
 * Between the start and all-tasks-end messages, each handler also reposts a message to itself
 * every 150 ms, reporting the last progress with the next label from the shared list.
 */
package com.qihoo.cleandroid.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.qihoo.cleandroid.sdk.i.IClear.ICallbackScan;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 回调的辅助类
 * 
 */
class CallbackScanHelper implements ICallbackScan {

    /** scan的类型列表， 运行时不会变更 */
    public final List<String> labels;

    /**
     * Holds CallbackScanMessageHandler objects. The dispatch methods and addCallback read it under
     * synchronized(this), but removeCallback itself takes no lock.
     */
    public final ArrayList handlers = new ArrayList(2);

    private static final int MSG_SCANSTART = 1;
    private static final int MSG_PROGRESS = 2;
    private static final int MSG_FIND = 3;
    private static final int MSG_FIND_V2 = 4;
    private static final int MSG_TASKEND = 5;
    private static final int MSG_ALLTASKEND = 6;
    private static final int MSG_NEXTLABLE = 7;

    public static class CallbackScanMessageHandler extends Handler {

        /**
         * A separate CallbackInfo is built for each handler and event. type stays 0 for MSG_FIND,
         * and trashInfo stays null for MSG_TASKEND.
         */
        public static class CallbackInfo {

            public int type;

            public long size;
            
            public long count;

            public TrashInfo trashInfo;
        }

        public final ICallbackScan callback;

        public List<String> labels;

        /**
         * progress and max keep the last reported values, which the label ticks repeat; max is 100
         * until the first progress message.
         */
        public int progress = 0;

        public int max = 100;

        /**
         * addCallback sets this to labels.size() - 1, and labelIndex wraps back to 0 after
         * reaching it.
         */
        public int lastLabelIndex;

        public int labelIndex = 0;

        public boolean finished = false;

        public CallbackScanMessageHandler(Looper looper, ICallbackScan callback) {
            super(looper);
            this.callback = callback;
        }

        @Override
        public final void handleMessage(Message msg) {
            // A handler without a listener drops every message, including the label ticks, so no
            // tick chain starts.
            if (this.callback == null) {
                return;
            }
            switch (msg.what) {
            case MSG_PROGRESS:
                progress = msg.arg1;
                max = msg.arg2;
                callback.onProgressUpdate(progress, max, (String) msg.obj);
                break;
            case MSG_FIND: {
                    CallbackInfo callbackInfo = (CallbackInfo) msg.obj;
                    callback.onFoundJunk(callbackInfo.size,
                            callbackInfo.count, callbackInfo.trashInfo);
                }
                break;
            case MSG_FIND_V2: {
                    CallbackInfo callbackInfo = (CallbackInfo) msg.obj;
                    callback.onFoundJunk(callbackInfo.type, callbackInfo.size,
                            callbackInfo.count, callbackInfo.trashInfo);
                }
                break;
            case MSG_TASKEND: {
                    CallbackInfo callbackInfo = (CallbackInfo) msg.obj;
                    callback.onSingleTaskEnd(callbackInfo.type,
                            callbackInfo.size, callbackInfo.count);
                }
                break;
            case MSG_ALLTASKEND:
                // Setting finished makes the next label tick remove any pending ticks and stop,
                // ending the cycle.
                finished = true;
                callback.onAllTaskEnd(msg.arg1 == 1);
                break;
            case MSG_SCANSTART:
                finished = false;
                progress = 0;
                callback.onStart();
                // Removing pending ticks before posting a new one keeps a single tick chain per
                // handler, even if start arrives twice.
                removeMessages(MSG_NEXTLABLE);
                sendEmptyMessage(MSG_NEXTLABLE);
                break;
            case MSG_NEXTLABLE:
                if (finished) {
                   removeMessages(MSG_NEXTLABLE);
                   break;
                }

                // Example: with three labels, lastLabelIndex is 2 and the ticks report indices 0,
                // 1, 2, 0, 1 and so on, each time with the stored progress and max.
                String label = labels.get(labelIndex);
                callback.onProgressUpdate(progress, max, label);
                if (labelIndex < lastLabelIndex) {
                    labelIndex++;
                } else {
                    labelIndex = 0;
                }
                sendEmptyMessageDelayed(MSG_NEXTLABLE, 150);
                break;
            }
        }
    }

    public CallbackScanHelper(List<String> labels) {
        this.labels = labels;
    }

    /**
     * 将callback添加到回调列表中
     */
    public final void addCallback(ICallbackScan callback, Handler target) {
        // A null target is replaced by new Handler(), bound to the calling thread's Looper, so
        // messages for this listener run on that thread. Any existing entry for the same listener
        // is removed first, so the list keeps only one handler per listener.
        synchronized (this) {
            if (callback != null && !this.handlers.contains(callback)) {
                removeCallback(callback);
                if (target == null) {
                    target = new Handler();
                }
                CallbackScanMessageHandler handler = new CallbackScanMessageHandler(
                        target.getLooper(), callback);
                handler.labels = labels;
                handler.lastLabelIndex = labels.size() -1;
                this.handlers.add(handler);
            }
        }
    }

    /**
     * 将callback从回调列表中移除
     */
    public final void removeCallback(ICallbackScan callback) {
        // Removes only the first handler whose listener is the same instance, compared by
        // identity; an unregistered listener is a no-op.
        if (callback == null) {
            throw new IllegalArgumentException("Callback cannot be null");
        }

        ArrayList localList = handlers;
        for (int i = 0, len = localList.size(); i < len; i++) {
            CallbackScanMessageHandler handler = (CallbackScanMessageHandler) localList
                    .get(i);
            if (handler.callback == callback) {
                localList.remove(i);
                return;
            }
        }
    }

    @Override
    public final void onAllTaskEnd(boolean cancelled) {
        synchronized (this) {
            for (int i = 0, len = handlers.size(); i < len; i++) {
                CallbackScanMessageHandler target = (CallbackScanMessageHandler) handlers
                        .get(i);
                // cancelled travels as arg1, 1 or 0, and handleMessage turns it back into a
                // boolean.
                target.obtainMessage(MSG_ALLTASKEND, cancelled ? 1 : 0, 0)
                        .sendToTarget();
            }
        }
    }

    @Override
    public final void onFoundJunk(long currentSize, long currentCount, TrashInfo trashInfo) {
        synchronized (this) {
            for (int i = 0, len = handlers.size(); i < len; i++) {
                CallbackScanMessageHandler target = (CallbackScanMessageHandler) handlers
                        .get(i);
                // Each handler gets its own CallbackInfo, so no info object is shared between
                // threads.
                CallbackScanMessageHandler.CallbackInfo callbackInfo = new CallbackScanMessageHandler.CallbackInfo();

                callbackInfo.size = currentSize;
                callbackInfo.count = currentCount;
                callbackInfo.trashInfo = trashInfo;

                target.obtainMessage(MSG_FIND, callbackInfo).sendToTarget();
            }
        }
    }

    @Override
    public final void onProgressUpdate(int progress, int maxProgress, String current) {
        synchronized (this) {
            for (int i = 0, len = handlers.size(); i < len; i++) {
                CallbackScanMessageHandler target = (CallbackScanMessageHandler) handlers
                        .get(i);
                // The current label travels as the message obj and is cast back to String in
                // handleMessage.
                target.obtainMessage(MSG_PROGRESS, progress, maxProgress,
                        current).sendToTarget();
            }
        }
    }

    @Override
    public final void onSingleTaskEnd(int type, long currentSize, long currentCount) {
        synchronized (this) {
            for (int i = 0, len = handlers.size(); i < len; i++) {
                CallbackScanMessageHandler target = (CallbackScanMessageHandler) handlers
                        .get(i);

                CallbackScanMessageHandler.CallbackInfo callbackInfo = new CallbackScanMessageHandler.CallbackInfo();
                // Unlike the found-junk events, task-end info carries no TrashInfo.
                callbackInfo.type = type;
                callbackInfo.size = currentSize;
                callbackInfo.count = currentCount;
                
                target.obtainMessage(MSG_TASKEND, callbackInfo).sendToTarget();
            }
        }
    }

    @Override
    public final void onStart() {
        synchronized (this) {
            for (int i = 0, len = handlers.size(); i < len; i++) {
                CallbackScanMessageHandler target = (CallbackScanMessageHandler) handlers.get(i);
                // Each handler resets its progress and starts its own label tick chain when this
                // message arrives.
                target.obtainMessage(MSG_SCANSTART).sendToTarget();
            }
        }
    }

    @Override
    public final void onFoundJunk(int type, long currentSize, long currentCount,
            TrashInfo trashInfo) {
        synchronized (this) {
            for (int i = 0, len = handlers.size(); i < len; i++) {
                CallbackScanMessageHandler target = (CallbackScanMessageHandler) handlers
                        .get(i);
                CallbackScanMessageHandler.CallbackInfo callbackInfo = new CallbackScanMessageHandler.CallbackInfo();
                
                // Carries the same fields as the other onFoundJunk plus the type, and is posted as
                // MSG_FIND_V2 so the listener's four-argument onFoundJunk is called.
                callbackInfo.type = type;
                callbackInfo.size = currentSize;
                callbackInfo.count = currentCount;
                callbackInfo.trashInfo = trashInfo;
                
                target.obtainMessage(MSG_FIND_V2, callbackInfo).sendToTarget();
            }
        }
    }
}
