/*
 * Turns the system's close-system-dialogs broadcast into listener calls based on its reason extra.
 * The home-key and gesture reasons call onHomePressed, the recent-apps reason calls
 * onRecentAppsPressed, and other reasons, including lock, do nothing. Home calls are throttled by
 * lastPressTime, which holds the last accepted press on the elapsed-realtime clock.
 */
package com.mellenex.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.ArrayList;

public class HomeKeyReceiver extends BroadcastReceiver {

    public long lastPressTime = 0;
    final public ArrayList<HomeKeyListener> listeners = new ArrayList<HomeKeyListener>();

    public interface HomeKeyListener{
        void onHomePressed();
        void onRecentAppsPressed();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
            String reason = intent.getStringExtra("reason");

            // "homekey" is matched ignoring case, but "fs_gesture" must match exactly.
            if ("homekey".equalsIgnoreCase(reason) || "fs_gesture".equals(reason)) {
                //点击Home键
                if(SystemClock.elapsedRealtime() - lastPressTime > 1000) {
                    lastPressTime = SystemClock.elapsedRealtime();
                    for (HomeKeyListener listener : listeners) {
                        listener.onHomePressed();
                    }
                }
            }else if("recentapps".equalsIgnoreCase(reason)){
                for (HomeKeyListener listener : listeners) {
                    listener.onRecentAppsPressed();
                }
            }else if("lock".equalsIgnoreCase(reason)){
            }
        }
    }
}
