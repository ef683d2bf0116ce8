/*
 * Handles a tap on the notification tip's go button. It calls the tip's OnPermClickListener if one
 * is set. It then opens the notification settings through NotificationHelper when the context is
 * an AppCompatActivity, and otherwise starts an APP_NOTIFICATION_SETTINGS intent. If that start
 * throws, it falls back to the app details screen before logging the tip's `from` value.
 */
package com.fendalia.app.cusview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.mellenex.support.AnalyticsManager;
import com.fendalia.app.ntf.NotificationHelper;

class NotificationTipClickListener implements View.OnClickListener {
    public final NotificationPermissionTipView tipView;

    public NotificationTipClickListener(NotificationPermissionTipView tipView) {
        this.tipView = tipView;
    }

    @Override
    public void onClick(View view) {
        // Read on each click rather than cached, so listener changes on the tip view are honored.
        NotificationPermissionTipView.OnPermClickListener listener = this.tipView.permClickListener;
        if (listener != null) {
            listener.onPermClick();
        }
        Context context = this.tipView.context;

        if (context instanceof AppCompatActivity) {
            NotificationHelper.getInstance().openNotificationSettings((AppCompatActivity) context);
        } else {
            NotificationHelper.getInstance();
            try {
                Intent intent = new Intent();
                // From Android O the package goes under the EXTRA_APP_PACKAGE key; older releases
                // read the app_package and app_uid extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                } else {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", context.getPackageName());
                    intent.putExtra("app_uid", context.getApplicationInfo().uid);
                }
                // This intent has no FLAG_ACTIVITY_NEW_TASK and the context here is not an
                // activity, so a failed start drops into the catch block.
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                // fall back to the app details page
                Intent intent = new Intent();
                // NEW_TASK is required to start an activity from a non-activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                // This call sits outside any try, so if it throws, onClick exits before the event
                // is logged.
                context.startActivity(intent);
            }
        }
        AnalyticsManager.getInstance().logEventWithExtra("not_permission_fixed", "dialog_click", this.tipView.from);
    }
}
