/*
 * Pins home-screen shortcuts and reports whether the device's vendor launcher lets the app create
 * them. getPinPermissionState picks a probe by ROM detection: a reflective broadcast check, a
 * reflective app-ops query, or a content-provider query. Each result maps to -1 (denied), 0 or 1,
 * and an unknown ROM or a failed probe gives 0. addShortcut builds a shortcut whose launch intents
 * open the main screen and the splash page, then requests pinning through the support library with
 * a one-shot broadcast to CreateShortcutReceiver carrying the shortcut id and label. All members
 * are static and read the application from AppContextHolder.
 */
package com.fendalia.app.tool.shortcut;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.pm.ShortcutInfoCompatV2;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.mellenex.support.AppContextHolder;
import com.mellenex.support.PendingIntentHelper;
import com.mellenex.support.RomDetector;
import com.fendalia.app.SplashActivity;
import com.fendalia.app.main.MainActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ShortcutHelper {

    /**
     * Source-retention marker for the methods and locals that hold the -1/0/1 permission state; it
     * has no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShortcutMarker {
    }

    /**
     * Always throws, so no instance can be created and every member is used statically.
     */
    public ShortcutHelper() throws InstantiationException {
        throw new InstantiationException("This class is not for instantiation");
    }

    /**
     * Reads the shortcut permission state from the ROM-specific launcher settings
     * (EMUI, MIUI, OPPO, VIVO); any other ROM reports 0.
     *
     * @return -1 if the permission is denied, otherwise 0 or 1 depending on the ROM's state.
     */
    @ShortcutMarker
    public static int getPinPermissionState() {
        // The ROM checks run in this order and each branch returns, so only the first matching ROM
        // is probed.
        if (RomDetector.isRom("EMUI")) {
            Application application = AppContextHolder.appContext;
            Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            try {
                // Reflection is used because the permission class exists only on that ROM; if the
                // class or method is missing, the catch reports 0 rather than -1.
                Class<?> permissionManager = Class.forName("com.huawei.hsm.permission.PermissionManager");
                Method localMethod = permissionManager.getDeclaredMethod("canSendBroadcast", new Class[] { Context.class, Intent.class });
                // A true result means the install-shortcut broadcast may be sent and maps to 0,
                // while false maps to -1.
                if (((Boolean)localMethod.invoke(permissionManager, new Object[] { application, intent })).booleanValue()) {
                    return 0;
                } else{
                    return -1;
                }
            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
                return 0;
            }
        }
        if (RomDetector.isRom("MIUI")) {
            return miuiPermissionState(AppContextHolder.appContext);
        }
        if (RomDetector.isRom("OPPO")) {
            return OppoPermissionState(AppContextHolder.appContext);
        }
        if (RomDetector.isRom("VIVO")) {
            return VivoPermissionState(AppContextHolder.appContext);
        }
        return 0;
    }

    /**
     * Builds the app-details settings intent for this package, with data such as
     * package:<packageName>, so the user can change the app's permissions there.
     */
    public static Intent getAppDetailsIntent(Application application) {
        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", application.getPackageName(), null));
        return localIntent;
    }

    /**
     * Returns the label the package manager shows for this app. A missing package gives an empty
     * string, while a null PackageInfo gives null; VivoPermissionState compares launcher titles
     * against this value.
     */
    public static String getAppLabel(Application application) {
        try {
            PackageManager localPackageManager = application.getPackageManager();
            PackageInfo info = localPackageManager.getPackageInfo(application.getApplicationContext().getPackageName(), 0);
            return info == null ? null : info.applicationInfo.loadLabel(localPackageManager).toString();
        } catch (PackageManager.NameNotFoundException ignored) {
            return "";
        }
    }

    /**
     * Calls AppOpsManager.checkOpNoThrow with an int op through reflection. Any exception or a
     * null result reports 0.
     */
    private static int miuiPermissionState(Application application) {
        try {
            AppOpsManager appOpsManager = (AppOpsManager)application.getSystemService(Context.APP_OPS_SERVICE);
            int op = 10017;
            String packageName = application.getApplicationContext().getPackageName();
            int uid = application.getApplicationInfo().uid;
            Class<?> clazz = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrow = clazz.getDeclaredMethod("checkOpNoThrow", int.class, int.class, String.class);
            Object result = checkOpNoThrow.invoke(appOpsManager, op, uid, packageName);
            if (result == null) {
                return 0;
            }

            @ShortcutMarker int permState;
            // The result is matched by its string form: "1" maps to -1, "5" to 1, and "0" or any
            // other value to 0.
            String str = result.toString();
            switch (str) {
                case "1":
                    permState = -1;
                    break;
                case "5":
                    permState = 1;
                    break;
                case "0":
                    permState = 0;
                    break;
                default:
                    permState = 0;
                    break;
            }
            return permState;
        } catch (Exception localException) {
            return 0;
        }
    }

    /**
     * Scans the secure-settings rows for an entry naming this package, and the first row that
     * matches decides the result. A null resolver, a null cursor, no match or any exception all
     * give 0.
     */
    private static int OppoPermissionState(Application application) {
        ContentResolver contentResolver = application.getContentResolver();
        if (contentResolver == null) {
            return 0;
        } else {
            Uri uri = Uri.parse("content://settings/secure/launcher_shortcut_permission_settings");
            Cursor cursor = null;
            try {
                cursor = contentResolver.query(uri, null, null, null, null);
                if (cursor == null) {
                    return 0;
                }
                String packageName = application.getApplicationContext().getPackageName();
                while (cursor.moveToNext()) {
                    String value = cursor.getString(cursor.getColumnIndex("value"));
                    if (!TextUtils.isEmpty(value)) {
                        // The allowed check runs before the denied check; for package com.a, a
                        // value containing "com.a, 1" returns 0 and one containing "com.a, 0"
                        // returns -1.
                        if (value.contains(packageName + ", 1")) {
                            return 0;
                        }
                        if (value.contains(packageName + ", 0")) {
                            return -1;
                        }
                    }
                }
            } catch (Exception localException) {
                if (cursor != null) {
                    return 0;
                }
            } finally {
                // Runs on every exit, including the early returns inside the loop, so the cursor
                // is always closed once it has been opened.
                if (cursor != null) {
                    cursor.close();
                }
            }
            return 0;
        }
    }

    /**
     * True when at least one activity that accepts the default category can handle the intent.
     */
    public static boolean canResolveIntent(Application application, Intent intent) {
        return application.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * Looks up this app's entry in the VIVO launcher favorites and maps its shortcut permission;
     * entries with other permission values are skipped.
     */
    private static int VivoPermissionState(Application application) {
        ContentResolver contentResolver = application.getContentResolver();
        if (contentResolver == null) {
            return 0;
        } else {
            Uri uri = Uri.parse("content://com.bbk.launcher2.settings/favorites");
            Cursor cursor = null;
            try {
                cursor = contentResolver.query(uri, null, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // getColumnIndexOrThrow throws when the column is absent; the catch then
                        // turns this into 0.
                        String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                        // Rows are matched by a title equal to the app label, not by package name,
                        // and getAppLabel is called again for each row.
                        if (!TextUtils.isEmpty(title) && title.equals(getAppLabel(application))) {
                            @ShortcutMarker int permState;
                            int shortcutPermission = cursor.getInt(cursor.getColumnIndexOrThrow("shortcutPermission"));
                            // 18 maps to 1, 17 and 1 map to -1, and 16 maps to 0. Any other value
                            // continues the scan with the next row, so a later row with the same
                            // title can still decide the result.
                            switch (shortcutPermission) {
                                case 18:
                                    permState = 1;
                                    break;
                                case 17:
                                    permState = -1;
                                    break;
                                case 16:
                                    permState = 0;
                                    break;
                                case 1:
                                    permState = -1;
                                    break;
                                default:
                                    continue;
                            }

                            return permState;
                        }
                    }
                }
            } catch (Exception localException) {
                if (cursor != null) {
                    return 0;
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return 0;
        }
    }

    /**
     * Pins a shortcut whose id and short label are both key. homeIntent is changed in place, and
     * an IllegalArgumentException is thrown when no icon can be found.
     */
    public static void addShortcut(Context context, Intent homeIntent, String key, Bitmap bitmap) {
        Intent openedMainIntent = MainActivity.createIntent(context, "from_whatsapp_shortcut");
        // These flags start the main screen as the root of a fresh task and clear any existing
        // task.
        openedMainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Every launch intent gets an action, because shortcut intents must have one.
        openedMainIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        homeIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");

        Intent intent = SplashActivity.createIntent(context, "from_whatsapp_shortcut", "Shortcut");
        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");

        homeIntent.putExtra("KEY_NEED_REPORT_OPEN", false);
        homeIntent.putExtra("KEY_OPEN_FROM_EX2", "");
        // On API 26 and above the launcher starts the last intent, the splash page, and keeps the
        // earlier ones beneath it on the back stack.
        Intent[] launchIntentList = new Intent[] {openedMainIntent, homeIntent, intent};

        // Below API 26 the shortcut holds only the splash intent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            homeIntent.putExtra("KEY_NEED_REPORT_OPEN", true);
            // No main interface, only splash page
            launchIntentList = new Intent[] {intent};
        }

        ShortcutInfoCompatV2 shortcutInfo =
                new ShortcutInfoCompatV2.Builder(context, key)
                        .setShortLabel(key)
                        .autoCreateWithSameName(true)
                        .updateIfExist(true)
                        .setIcon(bitmap)
                        .setIntents(launchIntentList)
                        .build();

        Log.d("ShortcutV2", "requestPinShortcut, shortcutInfo = " + shortcutInfo.toString());
        // If the builder stored no IconCompat, the icon is built from its bitmap instead; a
        // shortcut with neither is rejected.
        if (shortcutInfo.getIcon() == null) {
            Bitmap iconBitmap = shortcutInfo.getIconBitmap();
            if (iconBitmap == null) {
                throw new IllegalArgumentException("Shortcut should have a icon");
            }
            shortcutInfo.setIconCompat(IconCompat.createWithBitmap(iconBitmap));
        }
        // The id and label travel as extras to CreateShortcutReceiver, so the receiver can tell
        // which shortcut was pinned.
        Bundle bundle = new Bundle();
        bundle.putString("id", shortcutInfo.getId());
        bundle.putCharSequence("label", shortcutInfo.getShortLabel());
        Intent createdIntent = new Intent("com.example.clean.Shortcut.create");
        createdIntent.setComponent(new ComponentName(context, CreateShortcutReceiver.class));
        createdIntent.putExtras(bundle);
        // FLAG_ONE_SHOT lets the callback fire only once. The IntentSender is passed so the
        // launcher can broadcast after the pin is accepted.
        ShortcutManagerCompat.requestPinShortcut(context, shortcutInfo, PendingIntentHelper.getBroadcastIntent(
                context,
                0,
                createdIntent,
                PendingIntent.FLAG_ONE_SHOT).getIntentSender());
    }
}
