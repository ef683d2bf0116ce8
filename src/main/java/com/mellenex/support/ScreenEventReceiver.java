/*
 * Receives unlock, screen-off, close-system-dialogs and storage broadcasts. Unlock and the
 * home-key dialog close each send a cycle push. Each is debounced by one second through its own
 * static timestamp, and unlock is skipped while any activity is started. Screen-off triggers a
 * remote config fetch. Low or restored storage sends push 22007 when no activity is started.
 */
package com.mellenex.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fendalia.app.pu.PushManager;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.remoteConfig.RemoteConfigHelper;
import com.fendalia.lib.utils.ActivityMonitor;

public class ScreenEventReceiver extends BroadcastReceiver {

    public final String HOME_KEY = "homekey";
    public final String SYSTEN_DIALOG_REASON_KEY = "reason";
    /**
     * Static and volatile, so the debounce times are shared by every receiver instance.
     */
    public volatile static long mLastUserPresentTime;
    public volatile static long mLastCloseSystemDialogsTime;

    @Override
    public final void onReceive(Context context, Intent intent) {
        //监听用户解锁事件
        if (TextUtils.equals(Intent.ACTION_USER_PRESENT, intent.getAction())) {
            //防抖，1秒内忽略连续的触发的
            long oldTime = mLastUserPresentTime;
            mLastUserPresentTime = System.currentTimeMillis();
            // The very first event compares against 0 and passes. The timestamp is updated even
            // for ignored events: with events at 5000, 5600 and 6200 ms, only the first gets
            // through, because each later one is under 1000 ms from the one before.
            if (mLastUserPresentTime - oldTime < 1000) {
                Logger.info("TAG_BackgroundReceiver", "在1s内连续触发，防抖");
                return;
            }
            if (ActivityMonitor.startedActivityCount > 0) {
                //app运行在前台，不弹push
                Logger.info("TAG_PushMgr", "app运行在前台，不弹push");
                return;
            }
            PushManager.sendPushByCycle("unlock_user_present");
        } else if (TextUtils.equals(Intent.ACTION_SCREEN_OFF, intent.getAction())) {
            // The argument is this package's RemoteConfigHelper, not the imported class with the
            // same simple name.
            RemoteConfigHelper.fetchConfig(new com.mellenex.support.RemoteConfigHelper());
        } else if ("android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(intent.getAction())) {
            //防抖，1秒内忽略连续的触发的
            long oldTime = mLastCloseSystemDialogsTime;
            mLastCloseSystemDialogsTime = System.currentTimeMillis();
            if (mLastCloseSystemDialogsTime - oldTime < 1000) {
                Logger.info("TAG_BackgroundReceiver", "在1s内连续触发，防抖");
                return;
            }
            String reason = intent.getStringExtra(SYSTEN_DIALOG_REASON_KEY);
            // A missing reason or any reason other than "homekey" sends nothing, but still counts
            // toward the debounce.
            if (TextUtils.equals(reason, HOME_KEY)) {
                PushManager.sendPushByCycle("home");
            }
        } else if (TextUtils.equals(Intent.ACTION_DEVICE_STORAGE_LOW, intent.getAction())
            || TextUtils.equals(Intent.ACTION_DEVICE_STORAGE_OK, intent.getAction())) {
            // Storage events have no debounce, so each one sends a push while no activity is
            // started.
            if (ActivityMonitor.startedActivityCount > 0) {
                //app运行在前台，不弹push
                Logger.info("TAG_PushMgr", "app运行在前台，不弹push");
                return;
            }
            Logger.debugJoined("TAG_PushMgr", "onReceive: ACTION_DEVICE_STORAGE_LOW  ");
            PushManager.sendPushById(22007);
        }
    }

}
