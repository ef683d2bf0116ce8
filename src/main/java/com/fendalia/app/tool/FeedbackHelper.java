/*
 * Builds a feedback e-mail. A static block assembles, once at class load, a device and app
 * description that is appended to the mail body. queryMailApps finds installed activities that can
 * send mail and filters them to known or mail-like packages, with known ones sorted first.
 * sendFeedback opens the chosen app with a fixed recipient and that body. Class loading needs
 * AppContextHolder.appContext already set, because the static block calls methods on it.
 */
package com.fendalia.app.tool;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.os.StatFs;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.WindowManager;

import com.mellenex.support.AppContextHolder;
import com.mellenex.support.AttributionUtils;
import com.mellenex.support.DeviceIdProvider;
import com.mellenex.support.LocaleInfo;
import com.mellenex.support.MailApp;
import com.mellenex.support.MemoryUtils;
import com.mellenex.support.NumberFormatHolder;
import com.mellenex.support.StringFormatter;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.utils.CpuInfo;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FeedbackHelper {
    /**
     * These packages count as preferred mail apps: they always pass the filter and are sorted to
     * the front.
     */
    public static final ArrayList<String> MAIL_PACKAGES;
    public static final String deviceInfo;
    public static volatile FeedbackHelper instance = null;
    /**
     * One list is reused by every queryMailApps call, so the caller receives this same instance,
     * and a later query clears and refills it.
     */
    public final ArrayList<MailApp> mailApps = new ArrayList<>();

    static {
        ArrayList<String> arrayList = new ArrayList<>(5);
        MAIL_PACKAGES = arrayList;
        arrayList.add("com.google.android.gm");
        MAIL_PACKAGES.add("com.microsoft.office.outlook");
        MAIL_PACKAGES.add("com.samsung.android.email.provider");
        MAIL_PACKAGES.add("com.yahoo.mobile.client.android.mail");
        MAIL_PACKAGES.add("ru.mail.mailapp");
        // The leading blank lines and dashed rule leave room for the user's message above the
        // device details.
        StringBuffer stringBuilder = new StringBuffer("\r\n\r\n\r\n\r\n\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\r\nFor fixing problem, please keep info below:\r\n");
        Locale locale = Locale.ENGLISH;
        StringBuffer append = stringBuilder.append(String.format(locale, "Brand: %s\r\n", Build.BRAND)).append(String.format(locale, "Model: %s\r\n", Build.MODEL));
        Object[] objArr = new Object[2];
        objArr[0] = CpuInfo.getCpuCoreCount();
        long cpuFrequency = CpuInfo.getCpuFrequency();
        NumberFormat numberFormat = NumberFormatHolder.numberFormat;
        // The frequency is labelled with the value's own units. For example, 800 gives "800MB"
        // because 800 / 1000 is 0, while 2200 gives "2.20GB". A value of 0 leaves the field empty.
        objArr[1] = cpuFrequency == 0L ? "" : cpuFrequency / 1000L < 1L ? cpuFrequency + "MB" : String.format("%.2f", Float.valueOf(cpuFrequency / 1000.0f)) + "GB";
        StringBuffer append2 = append.append(String.format(locale, "CPU: %s Cores %s\r\n", objArr));
        Object[] objArr2 = new Object[1];
        int totalMemory = MemoryUtils.getTotalMemory();
        // RAM below 768 uses the formatter's M unit, 768 to 1023 is shown as "1G", and 3072
        // becomes "3.00G".
        objArr2[0] = totalMemory < 768 ? StringFormatter.formatWithUnit(totalMemory, "M") : totalMemory < 1024 ? "1G" : String.format("%.2fG", Float.valueOf(totalMemory / 1024.0f));
        // Resolution is written height first, then width, and storage is the total size of the
        // data partition.
        StringBuffer append3 = append2.append(String.format(locale, "RAM: %s\r\n", objArr2)).append(String.format(locale, "Storage: %s\r\n", Formatter.formatFileSize(AppContextHolder.appContext, new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes()))).append(String.format(locale, "Resolution: %dx%d\r\n", Integer.valueOf(((WindowManager) AppContextHolder.appContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight()), Integer.valueOf(((WindowManager) AppContextHolder.appContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth()))).append(String.format(locale, "System Language: %s\r\n", LocaleInfo.language)).append(String.format(locale, "Country: %s\r\n", LocaleInfo.country)).append(String.format(locale, "Android Version: %s\r\n", Build.VERSION.RELEASE));
        Object[] objArr3 = new Object[3];
        String applicationName;
        try {
            // Reads the label of a fixed package. If the lookup fails, the label is null and
            // String.format prints it as "null".
            ApplicationInfo applicationInfo = AppContextHolder.appContext.getPackageManager().getApplicationInfo("com.ludashi.clean", 0);
            applicationName = AppContextHolder.appContext.getPackageManager().getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            Logger.debugJoined("TAG_AppUtils", "getApplicationName: " + e.toString());
            applicationName = null;
        }
        objArr3[0] = applicationName;
        Context context2 = AppContextHolder.appContext;
        String appVersionName = "";
        try {
            // The version name stays empty if the package info cannot be read.
            PackageInfo packageInfo = context2.getPackageManager().getPackageInfo(context2.getPackageName(), 0);
            if (packageInfo != null) {
                appVersionName = packageInfo.versionName;
            }
        } catch (Throwable e) {
            Logger.log(Logger.LogLevel.WARN, null, null, e);
        }
        objArr3[1] = appVersionName;
        int versionCode;
        try {
            // The version code falls back to 0 when the app's own package is not found.
            versionCode = context2.getPackageManager().getPackageInfo(context2.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionCode = 0;
        }
        objArr3[2] = Integer.valueOf(versionCode);
        StringBuffer append4 = append3.append(String.format(locale, "From %s %s(%s)\r\n", objArr3));
        Locale locale2 = Locale.ENGLISH;
        // This string is final and computed once, so values such as the locale are the ones
        // present at class load.
        deviceInfo = append4.append(String.format(locale2, "Channel: %s\r\n", "ldsqlXiaomiStore")).append(String.format(locale2, "Device mid: %s", DeviceIdProvider.getDeviceMid())).toString();
    }

    /**
     * Matches activities that handle SEND with message/rfc822. A package passes if it is on the
     * known list or its name ends in "mail". For two specific packages, only the compose or
     * sharing activity is kept, so each app appears with the activity that can take the intent.
     */
    public final ArrayList queryMailApps() {
        this.mailApps.clear();
        PackageManager packageManager = AppContextHolder.appContext.getPackageManager();
        Intent intent = new Intent("android.intent.action.SEND", null);
        intent.setType("message/rfc822");
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        for (int i = 0; i < resolveInfoList.size(); i++) {
            ResolveInfo info = resolveInfoList.get(i);
            boolean isMail = MAIL_PACKAGES.contains(info.activityInfo.packageName);
            if ((isMail || info.activityInfo.packageName.endsWith("mail")) && (!TextUtils.equals(info.activityInfo.packageName, "com.tencent.androidqqmail") || info.activityInfo.name.endsWith("LaunchComposeMail"))) {
                if (!TextUtils.equals(info.activityInfo.packageName, "ru.mail.mailapp") || info.activityInfo.name.endsWith("SharingActivity")) {
                    MailApp ma = new MailApp();
                    ma.label = info.loadLabel(packageManager).toString();
                    ma.icon = info.loadIcon(packageManager);
                    ma.packageName = info.activityInfo.packageName;
                    ma.activityName = info.activityInfo.name;
                    // isPreferred marks membership in MAIL_PACKAGES. Apps admitted only by the
                    // "mail" suffix are not preferred.
                    ma.isPreferred = isMail;
                    this.mailApps.add(ma);
                }
            }
        }
        // The sort runs only when there are three or more apps. Collections.sort is stable, so
        // preferred apps move ahead and each group keeps its query order.
        if (this.mailApps.size() > 2) {
            Collections.sort(this.mailApps, new PreferredFirstComparator());
        }
        return this.mailApps;
    }

    /**
     * Double-checked locking on a volatile field creates at most one instance even when several
     * threads call this at once.
     */
    public static FeedbackHelper getInstance() {
        if (instance == null) {
            synchronized (FeedbackHelper.class) {
                if (instance == null) {
                    instance = new FeedbackHelper();
                }
            }
        }
        return instance;
    }

    /**
     * A null choice does nothing, and nothing is sent if the chosen package is no longer
     * installed.
     */
    public static void sendFeedback(MailApp mailApp) {
        if (mailApp == null) {
            return;
        }
        FeedbackHelper feedbackHelper = getInstance();
        ArrayList attachList = new ArrayList();
        feedbackHelper.getClass();
        if (AttributionUtils.isPackageInstalled(mailApp.packageName)) {
            Intent intent;
            if (attachList.size() > 1) {
                intent = new Intent("android.intent.action.SEND_MULTIPLE");
                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", attachList);
            } else if (attachList.size() == 1) {
                intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", (Parcelable) attachList.get(0));
            } else {
                intent = new Intent("android.intent.action.SEND");
            }
            intent.setType("image/*");
            intent.setType("message/rfc822");
            intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
            // The component is set explicitly, so only the chosen activity receives the intent and
            // no chooser is shown.
            intent.setComponent(new ComponentName(mailApp.packageName, mailApp.activityName));
            intent.setClassName(mailApp.packageName, mailApp.activityName);
            // The body contains only the device description. Its leading blank lines are where the
            // user types.
            intent.putExtra("android.intent.extra.TEXT", "" + deviceInfo);
            // FLAG_ACTIVITY_NEW_TASK is required because the activity starts from
            // the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // A failure to start, such as a missing activity, is printed and the method
                // returns normally.
                AppContextHolder.appContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
