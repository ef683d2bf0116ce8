/*
 * Shows a single shared dialog asking the user to turn on notifications, and sends them to the
 * system notification settings when they accept. showDialog stores the activity, source and a
 * one-shot callback on the shared instance, and the two listener classes read those fields back on
 * click, so the latest showDialog call decides which activity and source they act on.
 * shouldShowDialog throttles how often the dialog is offered with a persisted counter, and
 * isNotificationEnabled reads the current app-wide notification switch.
 */
package com.fendalia.app.ntf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import com.ludashi.clean.R;
import com.mellenex.support.ActionSupplier;
import com.mellenex.support.Prefs;
import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.PermissionChecker;
import com.fendalia.app.fc.permission.PermissionTransitionActivity;
import com.mellenex.support.StringFormatter;
import com.fendalia.app.dialog.PermissionDialog;
import com.fendalia.lib.log.Logger;

public class NotificationHelper {

    /**
     * Created on the first getInstance call; the dialog listeners hold this same object and read
     * its fields.
     */
    public static NotificationHelper instance;

    public AppCompatActivity activity;
    public String source;
    public PermissionDialog dialog;
    public ActionSupplier<Void> allowAction;

    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner check stops two threads that both passed the outer check from each creating one.
     */
    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Fields are overwritten on every call so the listeners act for the most recent caller, while
     * the dialog itself is built once and reused.
     */
    public final void showDialog(AppCompatActivity a, String sourceReferrer, ActionSupplier<Void> positiveAction) {
        this.activity = a;
        this.source = sourceReferrer;
        allowAction = positiveAction;

        // Texts and listeners are set only when the dialog is first built, so hintText keeps the
        // first call's referrer even when later calls pass another one, while the analytics events
        // use the updated source field.
        if (dialog == null) {
            dialog = new PermissionDialog();
            // Not cancelable, so the dialog closes only through one of its two buttons.
            dialog.setCancelable(false);
            dialog.messageText = AppContextHolder.appContext.getString(R.string.notification_permission);
            dialog.secondaryText = AppContextHolder.appContext.getString(R.string.notification_permission_des);
            dialog.primaryText = AppContextHolder.appContext.getString(R.string.notification_permission_tip_btn);
            dialog.hintText = sourceReferrer;
            dialog.primaryListener = new PermissionAllowListener(this);
            dialog.secondaryListener = new PermissionCloseListener(this);
        }
        // Skips showing when the dialog is already visible or the activity is finishing, so a
        // repeat call does not add a second fragment; the show event is logged only when show is
        // actually called.
        if (!dialog.isVisible() && !a.isFinishing()) {
            AnalyticsManager.getInstance().logEventWithExtra("not_permission_dialog", "dialog_show", sourceReferrer);
            dialog.show(a.getSupportFragmentManager(), "PermissionDialog");
        }
    }

    /**
     * Returns true once per cycle while notifications are off, and leaves the counter untouched
     * when they are on. Example with interval 5: a count of 5 shows the dialog and resets the
     * count to 0; the next five calls see 0 to 4, return false and raise the count; the call after
     * that sees 5 and shows again, so the dialog appears on every sixth call.
     */
    public static boolean shouldShowDialog() {
        if (!NotificationHelper.isNotificationEnabled()) {
            int intervalTimes = Prefs.getInt(5, "key_notification_permission_dialog_interval", null);
            int showCountTimes = Prefs.getInt(intervalTimes, "key_notification_permission_dialog_show_count", null);
            if (showCountTimes >= intervalTimes) {
                Logger.debugJoined("TAG_NotificationPermissionMgr", "展示通知权限Dialog,重置次数");
                Prefs.putInt(0, "key_notification_permission_dialog_show_count", null);
                return true;
            }
            Logger.debugJoined("TAG_NotificationPermissionMgr",
                    StringFormatter.concat("未展示次数：", showCountTimes, " 间隔次数：", intervalTimes, " 不展示"));
            Prefs.putInt(showCountTimes + 1, "key_notification_permission_dialog_show_count", null);
            return false;
        } else {
            Logger.debugJoined("TAG_NotificationPermissionMgr", "拥有通知权限，不展示");
        }
        return false;
    }

    /** Whether this app's notification listener has notification access. */
    public final boolean isNotificationListenerEnabled() {
        return PermissionChecker.isNotificationManagerEnabled();
    }

    /**
     * Starts the notification-access flow (PermissionTransitionActivity, type 2); the result
     * comes back under request code 1022.
     */
    public final void openNotificationPermissionActivity(Activity activity) {
        Intent intent = new Intent(activity, PermissionTransitionActivity.class);
        intent.putExtra("key_permission_type", 2);
        activity.startActivityForResult(intent, 1022);
    }

    /**
     * Reads the app-level notification switch through the application context, so no activity is
     * needed; it is separate from the listener access checked by isNotificationListenerEnabled.
     */
    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(AppContextHolder.getAppContext()).areNotificationsEnabled();
    }

    /**
     * Opens this app's notification settings under request code 1005. On API 26 and later the
     * package goes in the standard extra; on older versions it goes in the app_package and app_uid
     * extras. If starting fails with any exception, the app's details screen is opened instead
     * under the same request code.
     */
    public static void openNotificationSettings(Activity activity) {
        try {
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= 26) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            } else {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", activity.getPackageName());
                intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            }
            activity.startActivityForResult(intent, 1005);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(intent, 1005);
        }
    }
}
