/*
 * Builds the app's ongoing notification and either attaches it to a service as foreground or posts
 * it directly, in both cases under id 8001. Which notification is used depends on two preference
 * flags and on whether the notification registry has items: the toolbar notification, the clear
 * notification, or a default one. Id 8002 holds a separate clear notification that is shown next
 * to the toolbar. One lazily created instance holds the system NotificationManager.
 */
package com.mellenex.support;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ludashi.clean.R;
import com.fendalia.lib.log.Logger;

public class PermanentNotificationManager {
    public static PermanentNotificationManager sInstance;
    public final NotificationManager mNotificationManager;

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static PermanentNotificationManager getInstance() {
        if (sInstance == null) {
            synchronized (PermanentNotificationManager.class) {
                if (sInstance == null) {
                    sInstance = new PermanentNotificationManager();
                }
            }
        }
        return sInstance;

    }

    public PermanentNotificationManager() {
        // AppContextHolder.appContext must be set before the first getInstance call.
        mNotificationManager = (NotificationManager) AppContextHolder.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 前台应用绑定常驻通知栏
     * service：MainService
     */
    public final void startForegroundNotification(Service service) {
        boolean hasActiveNotification = false;
        Notification notification = null;

        Logger.debugJoined("NotificationWorker", "绑定前台应用，展示常驻通知栏 service："+service);
        boolean isToolBarOpen = ConfigPrefs.isToolBarOpen();
        // Toolbar on: a custom-layout notification becomes the main one, and pending clear items
        // get their own notification under 8002.
        if (isToolBarOpen) {
            // 区分 API 31+ 和低版本的布局
            RemoteViews normalRemoteViews;

            RemoteViews api31RemoteViews = NotificationHelper.createToolbarRemoteViews(R.layout.notification_toolbar_api31);
            normalRemoteViews = NotificationHelper.createToolbarRemoteViews(R.layout.notification_toolbar_normal);

            // 创建通知渠道
            NotificationChannelHelper.createPermanentChannel(AppContextHolder.appContext);

            // 构建通知
            NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContextHolder.getAppContext(), "permanent_channel");
            builder.setSound(null);
            builder.setSmallIcon(R.mipmap.ic_notification_status_bar);
            builder.setWhen(System.currentTimeMillis());
            // On API 31 (S) and above the compact layout is the collapsed view and the normal
            // layout the expanded view; older versions show only the normal layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setCustomContentView(api31RemoteViews);  // 折叠状态
                builder.setCustomBigContentView(normalRemoteViews);  // 展开状态
            } else {
                builder.setCustomContentView(normalRemoteViews);
            }
            builder.setGroup("GROUP_PERMANENT");
            builder.setGroupSummary(false);  // 不是组摘要
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            builder.setOngoing(true);
            notification = builder.build();
            // 添加 FLAG_FOREGROUND_SERVICE
            notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;

            // 检查并显示待清除通知（独立通知）
            if (ConfigPrefs.isFc5NotificationClearEnabled()) {
                // Posted separately so it appears next to the toolbar notification rather than
                // replacing it.
                if (NotificationRegistry.getInstance().getSortedItems().size() > 0) {
                    mNotificationManager.notify(8002,
                            NotificationHelper.buildClearNotification());
                }
            }
        } else {
            // 检查是否有待清除通知待处理
            if (ConfigPrefs.isFc5NotificationClearEnabled()) {
                if (NotificationRegistry.getInstance().getSortedItems().size() > 0) {
                    // Toolbar off: the clear notification takes over id 8001, so any copy under
                    // 8002 is cancelled first to keep it from showing twice.
                    mNotificationManager.cancel(8002);
                    notification = NotificationHelper.buildClearNotification();
                    hasActiveNotification = true;
                }
            }

            // 如果既没有工具栏也没有待清除通知，展示默认常驻通知
            if (!hasActiveNotification) {
                // Fallback when the clear feature is off or the registry is empty.
                notification = NotificationHelper.buildPermanentNotification();
            }
        }

        // With no service there is nothing to attach to, so the notification is only posted.
        if(service != null) {//MainService 绑定通知
            // start foreground service
            try {
                Logger.debugJoined("TAG-MainService", "绑定通知");
                // If startForeground throws, the same notification is posted under 8001 so it
                // still appears, though the service does not become foreground.
                service.startForeground(8001, notification);
            } catch (Exception e) {
                Logger.debugJoined("TAG-MainService", "绑定通知失败，直接show通知");
                mNotificationManager.notify(8001, notification);
            }
        }else {//非MainService 绑定通知
            // show notification
            mNotificationManager.notify(8001, notification);
        }
    }
}
