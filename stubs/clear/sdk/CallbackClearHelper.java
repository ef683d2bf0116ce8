// Stand-in for the vendor cleaning SDK: hands clear events to every registered ICallbackClear on the Handler it was registered with (the clear-side twin of CallbackScanHelper).
package clear.sdk;

import android.os.Handler;

import com.qihoo.cleandroid.sdk.i.IClear;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import java.util.ArrayList;
import java.util.List;

public class CallbackClearHelper implements IClear.ICallbackClear {
    private static class Entry {
        final IClear.ICallbackClear callback;
        final Handler handler;

        Entry(IClear.ICallbackClear callback, Handler handler) {
            this.callback = callback;
            this.handler = handler;
        }
    }

    private final List<Entry> entries = new ArrayList<>(2);

    public synchronized void addCallback(IClear.ICallbackClear callback, Handler handler) {
        if (callback == null) {
            return;
        }
        for (Entry e : entries) {
            if (e.callback == callback) {
                return;
            }
        }
        entries.add(new Entry(callback, handler));
    }

    public synchronized void removeCallback(IClear.ICallbackClear callback) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (entries.get(i).callback == callback) {
                entries.remove(i);
            }
        }
    }

    private synchronized List<Entry> snapshot() {
        return new ArrayList<>(entries);
    }

    private static void deliver(Entry e, Runnable r) {
        if (e.handler != null) {
            e.handler.post(r);
        } else {
            r.run();
        }
    }

    @Override
    public void onStart() {
        for (final Entry e : snapshot()) {
            deliver(e, new Runnable() {
                @Override
                public void run() {
                    e.callback.onStart();
                }
            });
        }
    }

    @Override
    public void onProgressUpdate(final int progress, final int max, final TrashInfo trashInfo) {
        for (final Entry e : snapshot()) {
            deliver(e, new Runnable() {
                @Override
                public void run() {
                    e.callback.onProgressUpdate(progress, max, trashInfo);
                }
            });
        }
    }

    @Override
    public void onFinish(final boolean cancelled) {
        for (final Entry e : snapshot()) {
            deliver(e, new Runnable() {
                @Override
                public void run() {
                    e.callback.onFinish(cancelled);
                }
            });
        }
    }
}
