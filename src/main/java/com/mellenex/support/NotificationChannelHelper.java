/*
 * Creates the low-importance, silent, badge-free notification channel for the persistent
 * notification, once, on Android O and later.
 */
package com.mellenex.support;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationChannelHelper {
  private static final String PERMANENT_CHANNEL_ID = "permanent_channel";

  /**
   * 创建常驻通知的 Channel，不要使常驻通知和别的通知的 Channel ID 相同
   */
  public static void createPermanentChannel(Context context) {
    // Notification channels exist only from API 26; on older versions this method does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      NotificationChannel channel = notificationManager.getNotificationChannel(PERMANENT_CHANNEL_ID);
      // An existing channel is left untouched, so changes to these settings do not reach installs
      // that already have the channel.
      if (channel == null) {
        channel = new NotificationChannel(PERMANENT_CHANNEL_ID, PERMANENT_CHANNEL_ID, NotificationManager.IMPORTANCE_LOW);
        channel.setSound(null, null);
        channel.setVibrationPattern(null);
        channel.setShowBadge(false);
        // A failure in creation is printed and swallowed, so the caller goes on whether or not the
        // channel exists.
        try {
          notificationManager.createNotificationChannel(channel);
        } catch (Throwable throwable) {
          throwable.printStackTrace();
        }
      }
    }
  }
}
