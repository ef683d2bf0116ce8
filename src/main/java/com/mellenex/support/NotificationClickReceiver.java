/*
 * Routes a notification tap. It reads the click id and source from the broadcast, collapses the
 * status bar through reflection, and picks a destination intent by click id. It then starts a back
 * stack of the main screen and the destination, with a splash screen on top when open ads are
 * allowed. The fields clickId and fromSource are overwritten on each broadcast.
 */
package com.mellenex.support;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fendalia.app.SplashActivity;
import com.fendalia.app.ad.AdManager;
import com.fendalia.app.fc.ui.FC11VirusScanActivity;
import com.fendalia.app.fc.ui.FC1JunkCleanActivity;
import com.fendalia.app.fc.ui.FC5NotificationCleanAnimActivity;
import com.fendalia.app.main.MainActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotificationClickReceiver extends BroadcastReceiver {
    public int clickId;
    public String fromSource;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing CLICK_ID yields -1, which falls to the default branch and opens the main
        // screen with an empty source.
        clickId = intent.getIntExtra("CLICK_ID", -1);
        fromSource = intent.getStringExtra("key_from");
        // 收起通知栏
        try {
            Object statusBarManager = context.getSystemService("statusbar");
            Method collapse;
            Class<?> statusBarManagerClass = Class.forName("android.app.StatusBarManager");
            // Tries collapse first and falls back to collapsePanels; each reflective failure is
            // only logged, so the navigation below still runs.
            try {
                collapse = statusBarManagerClass.getMethod("collapse");
            } catch (NoSuchMethodException e) {
                collapse = statusBarManagerClass.getMethod("collapsePanels");
            }
            collapse.invoke(statusBarManager);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // openFrom defaults to the notification-bar source, and openFromEx2 stays empty for 4999
        // and for unknown ids.
        String openFrom = "from_clean_notification_bar";
        String openFromEx2 = "";
        Intent targetNag;
        switch (clickId) {
            case 5001:
                openFromEx2 = "bar_junk_clean";
                targetNag = FC1JunkCleanActivity.createIntent(AppContextHolder.appContext, "from_clean_notification_bar", false);
                break;
            case 5005: {
                // Only this branch lets the key_from extra replace openFrom.
                if (!TextUtils.isEmpty(fromSource)) {
                    openFrom = fromSource;
                }
                openFromEx2 = "bar_notification_clean";
                Application application = AppContextHolder.appContext;
                targetNag = new Intent(application, FC5NotificationCleanAnimActivity.class);
                // An Application is never an Activity, so FLAG_ACTIVITY_NEW_TASK, which is
                // required to start an activity from a non-activity context, is always added.
                if (!((Object) application instanceof Activity)) {
                    targetNag.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                targetNag.putExtra("intent_key_from", AnalyticsReporter.normalizeSource(openFrom));
                break;
            }
            case 5007:
                openFromEx2 = "bar_virus";
                targetNag = FC11VirusScanActivity.createIntent(AppContextHolder.appContext, 0, "from_clean_notification_bar");
                break;

            case 4999:
                openFrom = "from_alive_notification";
                targetNag = MainActivity.createIntent(AppContextHolder.appContext, "from_alive_notification");
                break;
            case 5000:
                openFromEx2 = "bar_home";
                targetNag = MainActivity.createIntent(AppContextHolder.appContext, "from_clean_notification_bar");
                break;
            default:
                openFrom = "";
                targetNag = MainActivity.createIntent(AppContextHolder.appContext, "");
                break;
        }
        // NEW_TASK with CLEAR_TASK wipes the existing task so that main becomes its root.
        // startActivities stacks the array in order with the last on top, so pressing back from
        // the destination returns to main.
        Intent main = MainActivity.createIntent(AppContextHolder.appContext, openFrom);
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Without the splash, the destination itself carries the open-report flag and openFromEx2;
        // for example, id 5007 yields main and then the virus scan with KEY_OPEN_FROM_EX2 set to
        // bar_virus.
        if (AdManager.getInstance().isOpenAdAllowed()) {
            Intent openAd = SplashActivity.createIntent(AppContextHolder.appContext, openFrom, openFromEx2);
            context.startActivities(new Intent[] {main, targetNag, openAd});
        } else {
            targetNag.putExtra("KEY_NEED_REPORT_OPEN", true);
            targetNag.putExtra("KEY_OPEN_FROM_EX2", openFromEx2);
            context.startActivities(new Intent[] {main, targetNag});
        }
    }
}
