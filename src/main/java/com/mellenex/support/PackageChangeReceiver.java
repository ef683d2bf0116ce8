package com.mellenex.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.fendalia.app.pu.PushManager;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.utils.ActivityMonitor;

/**
 * Package install/uninstall events for the install (22003) and uninstall (22002) pushes. The app
 * name is kept in the push prefs (PushConfigStore.getInstallAppName/getUninstallAppName). Updates
 * of an installed app (EXTRA_REPLACING) are not installs or uninstalls.
 */
public class PackageChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();
        if (action == null || data == null) {
            return;
        }
        String pkg = data.getSchemeSpecificPart();
        if (TextUtils.isEmpty(pkg) || pkg.equals(context.getPackageName())) {
            return;
        }
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        if (Intent.ACTION_PACKAGE_ADDED.equals(action) && !replacing) {
            Prefs.putString("key_install_app_name", getAppLabel(context, pkg), "push_global_config_file");
            sendPush(22003);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action) && !replacing) {
            // The label can no longer be read once the package is gone, so the package name is
            // kept.
            Prefs.putString("key_uninstall_app_name", pkg, "push_global_config_file");
            sendPush(22002);
        }
    }

    public static void sendPush(int pushId) {
        if (ActivityMonitor.startedActivityCount > 0) {
            // The app is in the foreground: no push.
            Logger.debugJoined("TAG_PushMgr", "app in foreground, no package push " + pushId);
            return;
        }
        PushManager.sendPushById(pushId);
    }

    public static String getAppLabel(Context context, String pkg) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (Exception e) {
            return pkg;
        }
    }
}
