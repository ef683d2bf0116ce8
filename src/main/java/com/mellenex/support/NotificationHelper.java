/*
 * Builds the app's ongoing notifications and their RemoteViews: a permanent notification, a
 * notification-clean notification showing icons of pending notifications, and toolbar views with
 * one click target per feature. Every click target is a "TOOLBAR_CLICK" broadcast limited to this
 * package and tagged with a CLICK_ID. On API 31 and above, that broadcast is wrapped as an extra
 * in an activity PendingIntent for ToolbarClickTransferActivity; below 31 it is sent as a
 * broadcast PendingIntent.
 */
package com.mellenex.support;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ludashi.clean.R;
import com.fendalia.app.fc.ui.ToolbarClickTransferActivity;
import com.fendalia.app.ntf.NotificationInfo;

import java.util.ArrayList;

public class NotificationHelper {

    public static Notification buildPermanentNotification() {
        RemoteViews smallView = createPermanentRemoteViews(R.layout.notification_normal_permanent_api31);
        RemoteViews bigView = createPermanentRemoteViews(R.layout.notification_normal_permanent);
        NotificationChannelHelper.createPermanentChannel(AppContextHolder.getAppContext());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContextHolder.getAppContext(), "permanent_channel");
        builder.setSound(null);
        builder.setSmallIcon(R.mipmap.ic_notification_status_bar);
        builder.setWhen(System.currentTimeMillis());
        // On API 31 and above, the api31 layout is the collapsed view and the normal layout the
        // expanded one. Below 31, the normal layout alone is the content view, with no separate
        // expanded view.
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setCustomContentView(smallView);
            builder.setCustomBigContentView(bigView);
        } else {
            builder.setCustomContentView(bigView);
        }
        builder.setGroup("GROUP_PERMANENT");
        builder.setGroupSummary(false);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        // Ongoing, so the user cannot swipe it away.
        builder.setOngoing(true);
        Notification notification = builder.build();
        // ORed into the built flags so the FLAG_ONGOING_EVENT set by setOngoing is kept.
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        return notification;
    }

    /**
     * Uses the same channel, silence, icon, priority, ongoing state and API split as the permanent
     * notification, but the clear layouts and its own group.
     */
    public static Notification buildClearNotification() {
        RemoteViews smallView = createClearRemoteViews(R.layout.notification_clear_notification_api31);
        RemoteViews bigView = createClearRemoteViews(R.layout.notification_clear_notification_normal);
        NotificationChannelHelper.createPermanentChannel(AppContextHolder.getAppContext());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContextHolder.getAppContext(), "permanent_channel");
        builder.setSound(null);
        builder.setSmallIcon(R.mipmap.ic_notification_status_bar);
        builder.setWhen(System.currentTimeMillis());
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setCustomContentView(smallView);
            builder.setCustomBigContentView(bigView);
        } else {
            builder.setCustomContentView(bigView);
        }
        builder.setGroup("GROUP_NOTIFICATION_CLEAR");
        builder.setGroupSummary(false);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setOngoing(true);
        Notification notification = builder.build();
        // FLAG_NO_CLEAR keeps clear-all from removing it; ORing keeps the ongoing flag.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        return notification;
    }

    /**
     * The whole root view fires click id 4999 through createToolbarClickIntent, and tvMessage
     * shows the permanent text.
     */
    public static RemoteViews createPermanentRemoteViews(int layoutId) {
        RemoteViews remoteViews = new RemoteViews(AppContextHolder.appContext.getPackageName(), layoutId);
        PendingIntent pendingIntent = createToolbarClickIntent(4999);
        remoteViews.setOnClickPendingIntent(R.id.notification_root_view, pendingIntent);
        remoteViews.setTextViewText(R.id.tvMessage, AppContextHolder.appContext.getString(R.string.txt_notification_permanent_normal));
        return remoteViews;
    }

    public static RemoteViews createClearRemoteViews(int layoutId) {
        RemoteViews remoteViews = new RemoteViews(AppContextHolder.appContext.getPackageName(), layoutId);
        // Unlike createToolbarClickIntent, this intent also carries key_from, and its
        // PendingIntent uses request code 10001 rather than the click id 5005. It therefore stays
        // distinct from the toolbar's 5005 PendingIntent.
        Intent intent = new Intent("TOOLBAR_CLICK");
        intent.setPackage(AppContextHolder.appContext.getPackageName());
        intent.putExtra("CLICK_ID", 5005);
        intent.putExtra("key_from", "from_message_click");
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= 31) {
            Intent transferIntent = new Intent(AppContextHolder.appContext, ToolbarClickTransferActivity.class);
            transferIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            transferIntent.putExtra("KEY_BROADCAST_INTENT", intent);
            pendingIntent = PendingIntentHelper.getActivityIntent(AppContextHolder.getAppContext(), 10001, transferIntent);
        } else {
            // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so
            // CLICK_ID and key_from reflect this intent.
            pendingIntent = PendingIntentHelper.getBroadcastIntent(AppContextHolder.getAppContext(), 10001, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        remoteViews.setOnClickPendingIntent(R.id.notification_clear_root_view, pendingIntent);
        ArrayList<NotificationInfo> items = NotificationRegistry.getInstance().getSortedItems();
        // Shows the total number of items, duplicates from one package included, not the number of
        // distinct packages.
        remoteViews.setTextViewText(R.id.tv_notification_count, String.valueOf(items.size()));
        ArrayList<String> icons = new ArrayList<>();
        // Collects distinct package names in sorted order and stops at four. For example, items
        // from A, A, B, C, D, E give A, B, C, D.
        for (int i = 0; i < items.size(); i++) {
            NotificationInfo info = items.get(i);
            if (!icons.contains(info.packageName)) {
                icons.add(info.packageName);
            }
            if (icons.size() == 4) {
                break;
            }
        }
        // The "more" text appears whenever four distinct packages were found, even if exactly four
        // exist; otherwise it is cleared.
        if (icons.size() == 4) {
            remoteViews.setTextViewText(R.id.tv_notification_clear_more, AppContextHolder.appContext.getString(R.string.txt_notification_fc5_more));
        } else {
            remoteViews.setTextViewText(R.id.tv_notification_clear_more, "");
        }
        // Only three icon slots exist. Index 0 fills icon1 and blanks icons 2 and 3, index 1 fills
        // icon2 and blanks icon3, index 2 fills icon3, and a fourth name sets nothing. With no
        // items, no icon is set at all.
        for (int i = 0; i < icons.size(); i++) {
            String packageName = icons.get(i);
            if (i == 0) {
                remoteViews.setImageViewBitmap(R.id.iv_notification_clear_icon1, IconLoader.loadIcon(packageName));
                remoteViews.setImageViewBitmap(R.id.iv_notification_clear_icon2, null);
                remoteViews.setImageViewBitmap(R.id.iv_notification_clear_icon3, null);
            } else if (i == 1) {
                remoteViews.setImageViewBitmap(R.id.iv_notification_clear_icon2, IconLoader.loadIcon(packageName));
                remoteViews.setImageViewBitmap(R.id.iv_notification_clear_icon3, null);
            } else if (i == 2) {
                remoteViews.setImageViewBitmap(R.id.iv_notification_clear_icon3, IconLoader.loadIcon(packageName));
            }
        }
        remoteViews.setTextViewText(R.id.tvMessage, AppContextHolder.appContext.getString(R.string.txt_notification_junk_notification_clean));
        remoteViews.setTextViewText(R.id.btnCleanNow, AppContextHolder.appContext.getString(R.string.txt_btn_notification_fc5_clean));
        return remoteViews;
    }

    /**
     * Each of five buttons gets its own click id: 5000, 5001, 5005, 5007 or 5008. The fc6 button
     * is then hidden. Labels are set only for the notification_toolbar_normal layout; any other
     * layout keeps its own text.
     */
    public static RemoteViews createToolbarRemoteViews(int layoutId) {
        RemoteViews remoteViews = new RemoteViews(AppContextHolder.appContext.getPackageName(), layoutId);
        remoteViews.setOnClickPendingIntent(R.id.ll_toolbar_home, createToolbarClickIntent(5000));
        remoteViews.setOnClickPendingIntent(R.id.ll_toolbar_fc1, createToolbarClickIntent(5001));
        remoteViews.setOnClickPendingIntent(R.id.ll_toolbar_fc5, createToolbarClickIntent(5005));
        remoteViews.setOnClickPendingIntent(R.id.ll_toolbar_fc11, createToolbarClickIntent(5007));
        remoteViews.setOnClickPendingIntent(R.id.ll_toolbar_fc6, createToolbarClickIntent(5008));
        remoteViews.setViewVisibility(R.id.ll_toolbar_fc6, View.GONE);
        if (layoutId == R.layout.notification_toolbar_normal) {
            remoteViews.setTextViewText(R.id.tv_toolbar_home, AppContextHolder.appContext.getString(R.string.txt_notification_btn_home));
            remoteViews.setTextViewText(R.id.tv_toolbar_fc1, AppContextHolder.appContext.getString(R.string.txt_message_home_status_big_clean));
            remoteViews.setTextViewText(R.id.tv_toolbar_fc5, AppContextHolder.appContext.getString(R.string.txt_title_fc5_notification_clean));
            remoteViews.setTextViewText(R.id.tv_toolbar_fc11, AppContextHolder.appContext.getString(R.string.txt_title_fc11_virus_scan));
            remoteViews.setTextViewText(R.id.tv_toolbar_fc6, AppContextHolder.appContext.getString(R.string.txt_title_fc6_wifi_safe));
        }
        return remoteViews;
    }

    /**
     * The click id is also the PendingIntent request code, so each toolbar button gets its own
     * PendingIntent instead of sharing one.
     */
    public static PendingIntent createToolbarClickIntent(int clickId) {
        PendingIntent pendingIntent;
        Intent intent = new Intent("TOOLBAR_CLICK");
        intent.setPackage(AppContextHolder.appContext.getPackageName());
        intent.putExtra("CLICK_ID", clickId);
        if (Build.VERSION.SDK_INT >= 31) {
            Intent transferIntent = new Intent(AppContextHolder.appContext, ToolbarClickTransferActivity.class);
            transferIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            transferIntent.putExtra("KEY_BROADCAST_INTENT", intent);
            pendingIntent = PendingIntentHelper.getActivityIntent(AppContextHolder.getAppContext(),
                    clickId,
                    transferIntent);
        } else {
            // Only this broadcast path passes FLAG_UPDATE_CURRENT; the activity path gives no
            // flags.
            pendingIntent = PendingIntentHelper.getBroadcastIntent(AppContextHolder.getAppContext(),
                    clickId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }
}
