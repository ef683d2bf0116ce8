/*
 * Sets up logging and then the app's startup services, for use during application start.
 * initLogging records in ProcessNameUtil.debugEnabled whether the current process is the main one,
 * meaning its process name equals the package name. initServices does its work only when that flag
 * is set, so initLogging must run first; calling initServices earlier sets servicesInitDone and
 * leaves it with nothing done. Both methods are gated by StartupGuard and by one-shot static
 * flags. initServices records install and update analytics, configures the cleaning,
 * error-reporting and attribution SDKs, and registers broadcast receivers, some of them held in
 * shared static registries.
 */
package com.fendalia.app;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.qihoo.cleandroid.sdk.ClearSDKException;
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;
import com.mellenex.support.Prefs;
import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.SpanUtils;
import com.mellenex.support.AppLog;
import com.mellenex.support.AttributionUtils;
import com.mellenex.support.ClearModuleFactory;
import com.mellenex.support.ConsentManager;
import com.mellenex.support.ErrorHandler;
import com.mellenex.support.ErrorReporter;
import com.mellenex.support.NotificationClickReceiver;
import com.mellenex.support.PackageChangeReceiver;
import com.mellenex.support.ProcessNameUtil;
import com.mellenex.support.PushConfigStore;
import com.mellenex.support.ReceiverRegistry;
import com.mellenex.support.RemoteConfigHelper;
import com.mellenex.support.HomeKeyReceiver;
import com.mellenex.support.ScreenEventReceiver;
import com.mellenex.support.ActivityStackObserver;
import com.mellenex.support.SdkSetup;
import com.mellenex.support.StartupGuard;
import com.fendalia.app.pu.PushManager;
import com.fendalia.app.tool.ReportScheduler;
import com.fendalia.lib.log.LogFormatter;
import com.fendalia.lib.log.LogWriter;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.utils.ActivityMonitor;
import com.fendalia.lib.utils.ThreadUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class AppInitializer {
    /**
     * Set before any other work in initLogging, so a second call returns at once even if the first
     * one threw partway through.
     */
    public static boolean logInitDone = false;
    /**
     * Set as soon as the guard passes and before the main-process check, so a call made before
     * initLogging has set ProcessNameUtil.debugEnabled is never retried.
     */
    public static boolean servicesInitDone = false;
    public static boolean isReady = false;

    /**
     * Resets Logger's writer list and installs a level writer whose threshold depends on whether
     * the app is debuggable; the main-process check at the start decides whether initServices will
     * later do anything.
     */
    public static void initLogging(Application app) {
        if (!StartupGuard.allowed()) {
            return;
        }
        if (logInitDone) {
            return;
        }
        logInitDone = true;
        // Only the main process enables the flag; any failure while reading the names is printed
        // and leaves the flag unchanged.
        try {
            String processName = ProcessNameUtil.getProcessName(app);
            String packageName = AppContextHolder.appContext.getPackageName();
            if (processName.equals(packageName)) {
                ProcessNameUtil.debugEnabled = true;
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
        Logger.loggingEnabled = false;
        Logger.defaultTag = "TAG-CLEAN";
        // Existing writers are cleared so the list is empty before the level writer is added; a
        // null list is created further down instead.
        ArrayList<LogWriter> logWriters = Logger.logBuffer;
        if (logWriters != null && !logWriters.isEmpty()) {
            Logger.logBuffer.clear();
        }
        new LogFormatter.DateFormatter();
        Logger.LogLevel debug = Logger.LogLevel.DEBUG;
        Logger.LogLevel error = Logger.LogLevel.ERROR;
        // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE, so a debuggable build logs from DEBUG upward
        // and any other build logs only ERROR; for example, flags 0 gives an ERROR threshold.
        int flags = app.getApplicationInfo().flags;
        boolean isDebug = (flags & 2) != 0;
        if (!isDebug) {
            debug = error;
        }
        LogWriter.LevelWriter levelWriter = new LogWriter.LevelWriter(debug);
        if (Logger.logBuffer == null) {
            Logger.logBuffer = new ArrayList<>();
        }
        // Add the level writer only if none of its kind is registered yet
        boolean skipAdd = true;
        Iterator<LogWriter> iter = Logger.logBuffer.iterator();
        while (iter.hasNext()) {
            LogWriter writer = iter.next();
            if (LogWriter.LevelWriter.class.getName().equals(writer.getClass().getName())) {
                skipAdd = false;
                break;
            }
        }
        if (skipAdd) {
            Logger.logBuffer.add(levelWriter);
        }
        Logger.androidLogEnabled = false;
    }
    /**
     * Runs at most once per process and only does work in the main process. The steps run in a
     * fixed order and most are not wrapped in a try, so an exception partway through leaves the
     * later receivers and SDKs unset while servicesInitDone is already true.
     */
    public static void initServices() {
        if (!StartupGuard.allowed()) {
            return;
        }
        if (servicesInitDone) {
            return;
        }
        servicesInitDone = true;
        if (ProcessNameUtil.debugEnabled) {
            Context context = AppContextHolder.getAppContext();
            // Created lazily, so an instance made earlier elsewhere is kept.
            if (ConsentManager.instance == null) {
                ConsentManager.instance = new ConsentManager(context);
            }
            ActivityMonitor.install(AppContextHolder.appContext);
            CleanService.startForegroundWork();
            com.fendalia.lib.remoteConfig.RemoteConfigHelper.fetchConfig(new RemoteConfigHelper());

            // The first-install flag defaults to true, so a missing entry counts as a new install;
            // it is cleared right after the install time is stored, so this block runs only once
            // for a given set of stored prefs.
            if (Prefs.getBoolean("key_is_first_install", "__global_config__", true)) {
                Prefs.putLong("key_new_user_install_time", System.currentTimeMillis(), "__global_config__");
                Prefs.putBoolean("key_is_first_install", "__global_config__", false);
                AnalyticsManager.getInstance().logEvent("app_env", "app_new_install");
                AnalyticsManager manager = AnalyticsManager.getInstance();
                // Reads the installer package name, falling back to "unknown" when the lookup
                // returns null or empty or throws.
                String str = null;
                try {
                    PackageManager pm = AppContextHolder.appContext.getPackageManager();
                    str = pm.getInstallerPackageName(AppContextHolder.appContext.getPackageName());
                    if (TextUtils.isEmpty(str)) {
                        str = "unknown";
                    }
                }
                catch (Exception e) {
                    str = "unknown";
                }
                manager.logEventWithExtra("app_info", "app_new_install_referrer", str);
                AnalyticsManager pkgMgr = AnalyticsManager.getInstance();
                String packageName = AppContextHolder.appContext.getPackageName();
                pkgMgr.logEventWithExtra("app_info", "app_new_install_pkgname", packageName);
                AnalyticsManager sigMgr = AnalyticsManager.getInstance();
                StringBuilder sb = new StringBuilder();
                try {
                    PackageManager packageManager = AppContextHolder.appContext.getPackageManager();
                    // 0x40 is PackageManager.GET_SIGNATURES, which makes packageInfo.signatures
                    // filled in; only the first signer's certificate is hashed.
                    PackageInfo packageInfo = packageManager.getPackageInfo(AppContextHolder.appContext.getPackageName(), 0x40);
                    byte [] cert = packageInfo.signatures[0].toByteArray();
                    MessageDigest sha = MessageDigest.getInstance("SHA1");
                    byte [] hash = sha.digest(cert);
                    // Colon-separated upper-case hex of the signing certificate's SHA1
                    for (int j = 0; j < hash.length; j++) {
                        // Masking with 0xFF maps a negative byte into 0..255, and single-digit
                        // values get a leading zero, so byte 0x0A becomes "0A"; a 20-byte SHA1
                        // gives 59 characters including 19 colons.
                        String ch = Integer.toHexString(hash[j] & 0xFF).toUpperCase(Locale.US);
                        if (ch.length() == 1) {
                            sb.append("0");
                        }
                        sb.append(ch);
                        if (j != hash.length - 1) {
                            sb.append(":");
                        }
                    }
                    str = sb.toString();
                }
                catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    str = "error";
                }
                catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                    str = "error";
                }
                sigMgr.logEventWithExtra("app_info", "app_new_install_signature", str);
            }
            // A stored version below 103, including the default 0 on first run, logs an update
            // event and stores 103 and the current time. For example, a stored 0 logs the event
            // and writes 103, and on the next launch 103 < 103 is false, so the block is skipped.
            int oldVersion = 0;
            String oldVersionKey = "old_version";
            oldVersion = Prefs.getInt(0, oldVersionKey, null);
            String lastUpdateTimeKey = "last_update_time";
            if (oldVersion < 103) {
                AnalyticsManager.getInstance().logEvent("app_env", "update");
                Prefs.putInt(103, oldVersionKey, null);

                Prefs.putLong(lastUpdateTimeKey, System.currentTimeMillis(), null);
            }

            Context sdkContext = AppContextHolder.getAppContext();
            String authCode = "YOUR_CLEAR_SDK_AUTH_CODE";
            String password = null;
            // setClearSDKEnv runs first; the module is then built from ClearSDKUtils' static
            // function manager and authorization code and registered for this context.
            ClearSDKUtils.setClearSDKEnv(authCode, password);
            ClearSDKUtils.setClearModule(sdkContext, ClearModuleFactory.create(sdkContext, ClearSDKUtils.sFunctionManager, ClearSDKUtils.sSDKAuthorizationCode));
            String logSwitch = "0";
            // The options are set one after another inside a single try, so a ClearSDKException
            // from any call is swallowed and skips the remaining options and the version log. That
            // log line is "ClearSDK" followed directly by the version name.
            try {
                ClearSDKUtils.getClearModulel(sdkContext).setOption("log_switch",logSwitch);
                String clearLogTag = "ClearSDK";
                ClearSDKUtils.getClearModulel(sdkContext).setOption("log_tag",clearLogTag);
                String useCacheSwitch = "1";
                ClearSDKUtils.getClearModulel(sdkContext).setOption("trashclear_scan_usecache_switch",useCacheSwitch);
                ClearSDKUtils.getClearModulel(sdkContext).setOption("repeatfile_scan_usecache_switch",useCacheSwitch);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(clearLogTag);
                String sdkVersionName = ClearSDKUtils.getClearModulel(AppContextHolder.appContext).getSDKVersionName();
                stringBuilder.append(sdkVersionName);
                String versionLine = stringBuilder.toString();
                Logger.log(Logger.LogLevel.INFO, null, versionLine, null);
            }
            catch (ClearSDKException e) {}

            // Enables SdkSetup, then initializes it with the key it loads itself.
            SdkSetup.enabled = true;
            String loadKey = SdkSetup.loadKey();
            SdkSetup.init(sdkContext,loadKey);
            String clientKey = "YOUR_MOBILE_SDK_AUTH_CODE";
            ErrorHandler.clientKey = clientKey;
            String errorLogTag = "TAG_Mobile";
            ErrorHandler.logTag = errorLogTag;


            // Wires a new ErrorReporter into ErrorHandler's static fields, with reporting switched
            // on.
            AppLog.level = 2;
            ErrorReporter errorReporter = new ErrorReporter();
            ErrorHandler.reporter = errorReporter;
            boolean debuggable = true;
            ErrorHandler.reportEnabled = debuggable;

            // The home-key receiver is stored in ReceiverRegistry and then read back from there to
            // be registered for the system dialog-close broadcast.
            HomeKeyReceiver homeKeyReceiver = new HomeKeyReceiver();
            ReceiverRegistry.homeKeyReceiver = homeKeyReceiver;
            String closeDialogsAction = "android.intent.action.CLOSE_SYSTEM_DIALOGS";
            IntentFilter homeKeyFilter = new IntentFilter(closeDialogsAction);
            Context homeKeyContext = AppContextHolder.getAppContext();
            BroadcastReceiver broadcastReceiver = ReceiverRegistry.homeKeyReceiver;
            homeKeyContext.registerReceiver(broadcastReceiver, homeKeyFilter);

            NotificationClickReceiver clickReceiver = new NotificationClickReceiver();
            ReceiverRegistry.clickReceiver = clickReceiver;
            String toolbarClickAction = "TOOLBAR_CLICK";
            IntentFilter clickFilter = new IntentFilter(toolbarClickAction);
            // App-defined actions go through registerAppReceiver so that they are not exported on
            // API 33 and above; system broadcasts use the plain registerReceiver call.
            registerAppReceiver(AppContextHolder.getAppContext(), ReceiverRegistry.clickReceiver, clickFilter);

            IntentFilter screenFilter = new IntentFilter("android.intent.action.USER_PRESENT");
            screenFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
            screenFilter.addAction("android.intent.action.SCREEN_OFF");
            screenFilter.addAction("android.intent.action.SCREEN_ON");
            screenFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
            screenFilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
            screenFilter.addAction("android.intent.action.BATTERY_LOW");
            screenFilter.addAction("android.intent.action.BATTERY_OKAY");
            screenFilter.addAction("android.intent.action.DEVICE_STORAGE_LOW");
            screenFilter.addAction("android.intent.action.DEVICE_STORAGE_OK");
            // One receiver covers unlock, screen, power, battery and storage events;
            // CLOSE_SYSTEM_DIALOGS here is a second subscription alongside the home-key receiver.
            ScreenEventReceiver screenEventReceiver = new ScreenEventReceiver();
            AppContextHolder.getAppContext().registerReceiver(screenEventReceiver, screenFilter);
            // Push actions are app-defined, so this receiver is registered through
            // registerAppReceiver.
            PushManager.PushActionReceiver pushActionReceiver = new PushManager.PushActionReceiver();
            IntentFilter pushFilter = new IntentFilter();
            String pushByCycleAction = "com.ludashi.clean.ACTION_PUSH_BY_CYCLE";
            pushFilter.addAction(pushByCycleAction);
            String pushByIdAction = "com.ludashi.clean.ACTION_PUSH_BY_ID";
            pushFilter.addAction(pushByIdAction);
            String cancelAction = "com.ludashi.clean.ACTION_CANCEL";
            pushFilter.addAction(cancelAction);
            String cancelShrinkAction = "com.ludashi.clean.ACTION_CANCEL_SHRINK";
            pushFilter.addAction(cancelShrinkAction);
            String activityShowAction = "com.ludashi.clean.action_is_activity_show";
            pushFilter.addAction(activityShowAction);
            Context pushContext = AppContextHolder.getAppContext();
            registerAppReceiver(pushContext, pushActionReceiver, pushFilter);
            // Receives Wi-Fi state-change broadcasts.
            PushManager.EmptyReceiver emptyReceiver = new PushManager.EmptyReceiver();
            IntentFilter emptyFilter = new IntentFilter();
            String networkStateAction = "android.net.wifi.STATE_CHANGE";
            emptyFilter.addAction(networkStateAction);
            String wifiStateAction = "android.net.wifi.WIFI_STATE_CHANGED";
            emptyFilter.addAction(wifiStateAction);
            Context wifiContext = AppContextHolder.getAppContext();
            wifiContext.registerReceiver(emptyReceiver, emptyFilter);

            PackageChangeReceiver packageChangeReceiver = new PackageChangeReceiver();
            IntentFilter packageFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
            packageFilter.addAction("android.intent.action.PACKAGE_REMOVED");
            packageFilter.addAction("android.intent.action.PACKAGE_FULLY_REMOVED");
            packageFilter.addAction("android.intent.action.PACKAGE_REPLACED");
            packageFilter.addAction("android.intent.action.PACKAGE_RESTARTED");
            // Package broadcasts carry a package: URI, so without this data scheme the filter
            // would match none of them.
            packageFilter.addDataScheme("package");
            AppContextHolder.getAppContext().registerReceiver(packageChangeReceiver, packageFilter);
            ReportScheduler.start();
            // The report scheduler and the init task start only after all receivers are
            // registered; the task runs on a background thread.
            ThreadUtils.runInBackground(new AppInitTask());
            // Push counts as enabled when PushConfigStore says so; otherwise the stored flag,
            // which defaults to 0, is passed to AttributionUtils' upload-policy check.
            boolean authCodeEnabled = PushConfigStore.isPlusEnabled();
            if (!authCodeEnabled) {
                int xnsFlag = Prefs.getInt(0,"key_push_xns_enable","push_global_config_file");
                authCodeEnabled = AttributionUtils.checkUploadPolicy(xnsFlag, "TAG_PushMgr", "XNS");
            }
            if (authCodeEnabled) {
                String triggerScene = PushManager.triggerScene;
            }

            // Adjust starts in the production environment with SpanUtils as its attribution-change
            // listener; the process lifecycle observer is added last.
            AdjustConfig adjustConfig = new AdjustConfig(AppContextHolder.appContext, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION);
            adjustConfig.setOnAttributionChangedListener(new SpanUtils());
            Adjust.onCreate(adjustConfig);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(new ActivityStackObserver());
        }
    }

    /**
     * On API 33 and above the call passes RECEIVER_NOT_EXPORTED, so broadcasts from other apps are
     * not delivered; older levels use the two-argument overload, which has no such flag.
     */
    private static void registerAppReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
