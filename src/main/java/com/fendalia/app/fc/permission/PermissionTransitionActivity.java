/*
 * Drives one permission request, chosen by the key_permission_type extra. Type 1 asks for
 * all-files access, type 2 asks for notification-listener access, and any other value finishes at
 * once with RESULT_CANCELED. On the first resume, the activity finishes with RESULT_OK if the
 * permission is already held. Otherwise it opens the settings page, posts a hint page after 600
 * ms, and starts the matching monitor, which polls every second. Any later resume finishes with
 * RESULT_CANCELED, while a grant the monitor detects finishes with RESULT_OK through the grant
 * callback. onDestroy stops both monitors so their poll threads end.
 */
package com.fendalia.app.fc.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.mellenex.support.PermissionChecker;

public class PermissionTransitionActivity extends Activity {

    public static final int RESULT_NONE;
    public final Handler handler = new Handler();
    /**
     * Set at the end of the first onResume, so every later resume takes the cancel path.
     */
    public boolean permissionChecked = false;
    public int permissionType;
    public StoragePermissionMonitor storageMonitor;
    public NotificationPermissionMonitor notificationMonitor;

    static {
        RESULT_NONE = 0;
    }

    /**
     * Maps true to RESULT_OK and false to RESULT_CANCELED.
     */
    public final void finishWithResult(boolean ok) {
        setResult(ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked only below Android O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // A missing extra reads as 0, which takes the default branch and cancels.
        permissionType = getIntent().getIntExtra("key_permission_type", 0);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (storageMonitor != null) {
            storageMonitor.stop();
            storageMonitor = null;
        }
        if (notificationMonitor != null) {
            notificationMonitor.stop();
            notificationMonitor = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A second resume means the monitor has not finished the activity yet. For example, the
        // user came back from settings without granting, or the 60-second timeout passed.
        if (permissionChecked) {
            finishWithResult(false);
            return;
        }

        switch (permissionType) {
            case 1:
                // Below Android R there is no all-files permission to request, so the request
                // counts as granted.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    finishWithResult(true);
                } else if (Environment.isExternalStorageManager()) {
                    finishWithResult(true);
                } else {
                    // start storage permission flow
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            // Opens the app-specific page with a package: URI; if that throws, the
                            // general all-files access list opens instead.
                            try {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivity(intent);
                            } catch (Throwable t) {
                                startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
                            }
                        }
                    }
                    // The hint page is delayed 600 ms after the settings screen is started.
                    handler.postDelayed(new StorageHintRunnable(this), 600L);
                    // A monitor is reused if one exists; it is stopped first so an old poll thread
                    // does not keep running.
                    if (storageMonitor == null) {
                        storageMonitor = new StoragePermissionMonitor();
                    } else {
                        storageMonitor.stop();
                    }
                    StoragePermissionMonitor monitor = storageMonitor;
                    StorageGrantCallback grantCallback = new StorageGrantCallback(this);
                    if (monitor.active) {
                        monitor.stop();
                    }
                    monitor.callback = grantCallback;
                    // startTime is the base for the monitor's 60-second timeout.
                    monitor.startTime = System.currentTimeMillis();
                    // active must be true before the first message arrives; otherwise
                    // handleMessage returns at once and polling never starts.
                    monitor.active = true;
                    (monitor.pollThread = new HandlerThread("StoragePermissionMonitor")).start();
                    (monitor.pollHandler = new Handler(monitor.pollThread.getLooper(), monitor.new StoragePollCallback())).sendEmptyMessageDelayed(1, 1000L);
                }
                break;

            case 2:
                // Same flow as storage: open settings, show the hint after 600 ms, and poll until
                // granted or 60 seconds pass.
                if (!PermissionChecker.isNotificationGranted()) {
                    startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                    handler.postDelayed(new NotificationHintRunnable(this), 600L);
                    if (notificationMonitor == null) {
                        notificationMonitor = new NotificationPermissionMonitor();
                    } else {
                        notificationMonitor.stop();
                    }
                    NotificationPermissionMonitor monitor = notificationMonitor;
                    NotificationGrantCallback grantCallback = new NotificationGrantCallback(this);
                    if (monitor.active) {
                        monitor.stop();
                    }
                    monitor.callback = grantCallback;
                    monitor.startTime = System.currentTimeMillis();
                    monitor.active = true;
                    (monitor.pollThread = new HandlerThread("NotificationSettingMonitor")).start();
                    (monitor.pollHandler = new Handler(monitor.pollThread.getLooper(), monitor.new NotificationPollCallback())).sendEmptyMessageDelayed(1, 1000L);
                } else {
                    finishWithResult(true);
                }
                break;

            default:
                finishWithResult(false);
                break;
        }

        // Set after every branch, including those that already called finish.
        permissionChecked = true;
    }
}
