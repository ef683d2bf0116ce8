/*
 * Builds and caches a list of installed apps as VirusEntry objects, and reports package removals
 * to listeners. loadInstalledApps asks PackageManager for installed packages and keeps those with
 * a launcher entry or on a fixed list. It marks as selected the apps in a notification whitelist
 * kept in preferences, seeding that preference on first use. sortApps then puts unselected entries
 * before selected ones, each group ordered by label. getApps loads the cache once and afterwards
 * returns a freshly sorted copy. findApp searches the cache and returns null while a load runs.
 */
package com.fendalia.lib.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.mellenex.support.Prefs;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.SpanUtils;
import com.mellenex.support.ConfigPrefs;
import com.mellenex.support.InstalledAppListener;
import com.mellenex.support.VirusEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class InstalledAppManager {

    /**
     * Package names listed even without a launcher activity; loadInstalledApps checks this field,
     * not its local set of the same name.
     */
    public final List<String> whitelist;
    public final PackageManager packageManager;
    /**
     * True only while getApps is filling the cache, so findApp returns null instead of reading a
     * list that is being replaced.
     */
    public final AtomicBoolean loading;
    public final ArrayList<InstalledAppListener> listeners;
    /**
     * volatile lets the double-checked locking in getInstance hand out a fully built instance.
     */
    public volatile static InstalledAppManager instance = null;
    /**
     * Filled by getApps; null until its first call.
     */
    public List<VirusEntry> apps = null;

    public InstalledAppManager() {

        this.loading = new AtomicBoolean(false);
        this.listeners = new ArrayList<InstalledAppListener>();

        this.whitelist = Arrays.asList("com.android.bloetswencryptcr",
                "android.system.message.services.plb");

        // AppContextHolder must already hold a context when the first instance is built.
        this.packageManager = AppContextHolder.getAppContext().getPackageManager();
    }

    public static InstalledAppManager getInstance() {
        if (instance == null) {
            synchronized (InstalledAppManager.class) {
                if (instance == null) {
                    instance = new InstalledAppManager();
                }
            }
        }
        return instance;
    }

    /**
     * Linear scan by exact package name; returns null when nothing is cached, when a load is
     * running, or when no entry matches.
     */
    public final VirusEntry findApp(String packageName) {
        if (apps == null) {
            return null;
        }
        if (loading.get()) {
            return null;
        }

        for (VirusEntry app : apps) {
            if (TextUtils.equals(app.packageName, packageName)) {
                return app;
            }
        }
        return null;
    }

    /**
     * Synchronized so two callers cannot load at once; an empty cache counts as not loaded, so
     * each call loads again until the list has entries.
     */
    public final synchronized List<VirusEntry> getApps() {
        if (apps == null || apps.isEmpty()) {
            loading.set(true);
            // loadInstalledApps already sorts, so the freshly loaded list is returned as it is.
            apps = loadInstalledApps();
            loading.set(false);
        } else {
            // Returns a new sorted list and leaves the order of the cached list unchanged.
            return sortApps(apps);
        }
        return apps;
    }

    public final void registerPackageReceiver() {

        PackageChangeReceiver receiver = new PackageChangeReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a package: URI, so the filter must declare this scheme to match
        // them.
        filter.addDataScheme("package");

        AppContextHolder.getAppContext().registerReceiver(receiver, filter);
    }

    /**
     * Null gives an immutable empty list, and an empty list comes back as the same object.
     * Otherwise a new list holds unselected entries, then selected ones; for example, selected
     * Alpha and unselected Zeta give Zeta, Alpha.
     */
    @NonNull
    public static List sortApps(List source) {

        if (source == null) {
            return Collections.emptyList();
        }

        if (source.isEmpty()) {
            return source;
        }

        Comparator comparator = new AppLabelComparator();
        ArrayList temp = new ArrayList();

        List<VirusEntry> whitelist = new ArrayList<VirusEntry>();
        List<VirusEntry> blacklist = new ArrayList<VirusEntry>();

        Iterator iterator = source.iterator();
        while (iterator.hasNext()) {
            VirusEntry entry = (VirusEntry) iterator.next();
            if (entry.selected) {//在白名单里面的应用
                whitelist.add(entry);
            } else {
                blacklist.add(entry);
            }
        }

        // Both groups use AppLabelComparator, so the order inside each group follows
        // VirusEntry.sortKey of the labels.
        Collections.sort(whitelist, comparator);
        Collections.sort(blacklist, comparator);

        temp.addAll(blacklist);
        temp.addAll(whitelist);
        return temp;
    }

    public final List<VirusEntry> loadInstalledApps() {

        CopyOnWriteArrayList resultApps = new CopyOnWriteArrayList();

        List<ApplicationInfo> infoList = new ArrayList<>();
        try {
            synchronized (InstalledAppManager.class) {

                List<PackageInfo> packages = new ArrayList<PackageInfo>();
                try {
                    synchronized (InstalledAppManager.class) {
                        packages.addAll(packageManager.getInstalledPackages(0));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    packages = new ArrayList<PackageInfo>();
                }

                // If getInstalledPackages returned nothing or threw, getInstalledApplications is
                // tried instead. A failure there reaches the outer catch, which leaves infoList
                // empty.
                if (!packages.isEmpty()) {

                    Iterator iterator = packages.iterator();
                    while (iterator.hasNext()) {
                        infoList.add(((PackageInfo) iterator.next()).applicationInfo);
                    }

                } else {
                    infoList.addAll(packageManager.getInstalledApplications(0));
                }
            }
        } catch (Throwable throwable) {
            infoList = new ArrayList<>();
        }

        // Package names joined by '#'; an empty value means the list has not been set up yet.
        String exists = Prefs.getString("key_user_notification_whit_list", "", null);
        Set<String> whitelist = null;

        // On first use the selected set is this built-in list plus this app's own package, but the
        // preference is seeded only with five system names. Later runs read the preference
        // instead, and by then it also holds the installed built-in packages appended in the loop
        // below.
        if (TextUtils.isEmpty(exists)) {

            whitelist = new HashSet<String>();
            whitelist.add("com.android.providers.telephony");
            whitelist.add("com.android.server.telecom");
            whitelist.add("com.android.mms");
            whitelist.add("com.google.android.dialer");
            whitelist.add("com.google.android.contacts");
            whitelist.add("com.google.android.deskclock");
            whitelist.add("com.sec.android.app.clockpackage");
            whitelist.add("com.android.deskclock");
            whitelist.add("com.android.email");
            whitelist.add("com.google.android.email");
            whitelist.add("com.google.android.apps.photos");
            whitelist.add("com.android.calendar");
            whitelist.add("com.google.android.calendar");
            whitelist.add("com.android.settings");
            whitelist.add("com.android.providers.downloads");
            whitelist.add("com.tencent.mqq");
            whitelist.add("com.tencent.mobileqq");
            whitelist.add("com.tencent.mm");
            whitelist.add("com.sina.weibo");
            whitelist.add("com.facebook.katana");
            whitelist.add("com.twitter.android");
            whitelist.add("com.instagram.android");
            whitelist.add("com.snapchat.android");
            whitelist.add("com.whatsapp");
            whitelist.add("com.tencent.qqlite");
            whitelist.add("com.tencent.mobileqqi");
            whitelist.add("com.tencent.qq.kddi");
            whitelist.add("com.facebook.orca");
            whitelist.add("com.pinterest");
            whitelist.add("com.skype.rover");
            whitelist.add("com.skype.raider");
            whitelist.add("com.cnn.mobile.android.phone");
            whitelist.add("com.yahoo.mobile.client.android.yahoo");
            whitelist.add("com.yahoo.mobile.client.android.mail");
            whitelist.add("com.google.android.gm");
            whitelist.add(AppContextHolder.getAppContext().getPackageName());

            StringBuilder builder = new StringBuilder();

            List<String> systemPackageNames = new ArrayList<String>();
            systemPackageNames.add("#com.android.phone");
            systemPackageNames.add("#com.android.server.telecom");
            systemPackageNames.add("#com.android.incallui");
            systemPackageNames.add("#android");
            systemPackageNames.add("#com.android.systemui");

            Iterator iterator2 = systemPackageNames.iterator();
            while (iterator2.hasNext()) {
                String packageName = (String) iterator2.next();
                builder.append(packageName);
            }

            // Each name already starts with '#', as in "#android#com.android.systemui", so the
            // stored string begins with '#' and splitting it yields an empty first element.
            ConfigPrefs.setUserNotificationWhitelist(builder.toString());
        } else {
            whitelist = new HashSet<String>(Arrays.asList(exists.split("#")));
        }

        Iterator iterator2 = infoList.iterator();
        while (iterator2.hasNext()) {
            ApplicationInfo ai = (ApplicationInfo) iterator2.next();
            // This app itself is never listed, even though its package is in the built-in set.
            if (!AppContextHolder.getAppContext().getPackageName().equals(ai.packageName)) {

                if (packageManager.getLaunchIntentForPackage(ai.packageName) != null ||
                        this.whitelist.contains(ai.packageName)) {//有入口activity的应用 或者 白名单里面的应用

                    VirusEntry appEntity = new VirusEntry();
                    appEntity.label = ai.loadLabel(packageManager).toString();
                    appEntity.packageName = ai.packageName;
                    appEntity.icon = ai.loadIcon(packageManager);
                    // Bit 1 is ApplicationInfo.FLAG_SYSTEM.
                    appEntity.system = (ai.flags & 1) > 0;

                    // Read again for each app, so names appended earlier in this loop are seen and
                    // not appended twice.
                    String data = Prefs.getString("key_user_notification_whit_list", "", null);//白名单

                    if (whitelist.contains(appEntity.packageName)) {

                        Set existsWhitelist = new HashSet(Arrays.asList(data.split("#")));//当前存在于白名单集合

                        if (!existsWhitelist.contains(appEntity.packageName)) {//判断联络人应用是否在白名单里面
                            String content = SpanUtils.builderOfTwo(data, "#").append(appEntity.packageName).toString();

                            ConfigPrefs.setUserNotificationWhitelist(content);
                        }

                        // Selected entries go to the front here, but sortApps below places them
                        // after the unselected ones.
                        resultApps.add(0, appEntity);
                        appEntity.selected = true;

                    } else {
                        resultApps.add(appEntity);
                    }
                }
            }
        }
        return sortApps(resultApps);
    }

    /**
     * Compares VirusEntry.sortKey of the two labels with String.compareTo; both arguments must be
     * VirusEntry objects or the casts throw.
     */
    public static class AppLabelComparator implements Comparator {

        public AppLabelComparator() {
        }

        @Override
        public final int compare(Object lhs, Object rhs) {
            VirusEntry one = (VirusEntry) lhs;
            VirusEntry other = (VirusEntry) rhs;
            String oneKey = VirusEntry.sortKey(one.label);
            String otherKey = VirusEntry.sortKey(other.label);
            int orderCompare = oneKey.compareTo(otherKey);
            return orderCompare;
        }
    }

    /**
     * An inner, non-static class, so it can reach the manager's listeners.
     */
    public class PackageChangeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // The data URI has the form package:name, so its scheme-specific part is the bare
            // package name, e.g. package:com.example.app gives com.example.app.
            String pkgName = intent.getData().getSchemeSpecificPart();
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // only a full removal is forwarded to the listeners
            if (Intent.ACTION_PACKAGE_FULLY_REMOVED.equals(action)) {
                for (InstalledAppListener listener : listeners) {
                    listener.onPackageRemoved(pkgName);
                }
            }
        }
    }
}
