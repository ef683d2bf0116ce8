/*
 * Hosts the two-page main screen, with page 0 as home and page 1 as tools in a ViewPager2 kept in
 * step with the bottom navigation. Setup preloads ad slots, loads the cached update config, and
 * then shows at most one prompt: the update dialog, else the notification-permission dialog, else
 * a recommendation dialog. The first back press may show a recommendation dialog instead of
 * leaving. Each resume shows or hides the notification-permission bar to match whether
 * notifications are enabled. The splash-ad decision reads the update dialog field and the
 * inherited returnFromSettings flag.
 */
package com.fendalia.app.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationBarView;
import com.ludashi.clean.R;
import com.mellenex.support.ActivityFlagSetter;
import com.mellenex.support.ActivityMainBinding;
import com.mellenex.support.AnalyticsHelper;
import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.AppUpdateConfig;
import com.mellenex.support.Config;
import com.mellenex.support.DebugConfig;
import com.mellenex.support.FragmentPageAdapter;
import com.mellenex.support.PageTracker;
import com.mellenex.support.PermanentNotificationManager;
import com.mellenex.support.Prefs;
import com.mellenex.support.ScreenUtils;
import com.mellenex.support.SelfUpdateDialog;
import com.mellenex.support.TaggedListener;
import com.mellenex.support.ConfigHolder;
import com.fendalia.app.ad.AdManager;
import com.fendalia.app.base.BaseActivity;
import com.fendalia.app.ntf.NotificationHelper;
import com.fendalia.lib.log.Logger;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    public boolean exitPromptShown;
    public static final int DEFAULT_VALUE = 0;

    public SelfUpdateDialog updateDialog;

    /**
     * NEW_TASK is added only for non-Activity callers, because Android requires it when an
     * activity is started outside an activity task. The from extra is read back into fromPage by
     * onNewIntent.
     */
    public static Intent createIntent(Context context, String from) {
        Intent intent = new Intent(context, MainActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("intent_key_from", from);
        return intent;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final boolean shouldShowSplashAd() {
        // True only while an update dialog exists and is on screen.
        final boolean isChangingConfig = updateDialog != null && updateDialog.isShowing();
        // A splash ad is attempted only when the user has not just come back from settings and no
        // update dialog is visible.
        boolean tryShowSplash = !returnFromSettings && !isChangingConfig;
        String log = "是否是权限或升级跳转到外部后返回： " + returnFromSettings + "是否正在显示升级弹窗： " + isChangingConfig;
        Logger.debugJoined("ADManager", log);
        if (!tryShowSplash) {
            Logger.debugJoined("ADManager", "不尝试开屏广告展示");
        }
        // The flag is consumed here. After one suppressed check, the next call may show the splash
        // again.
        if (returnFromSettings) {
            returnFromSettings = false;
        }
        return tryShowSplash;
    }

    @Override
    public final int getTitleRes() {
        return DEFAULT_VALUE;
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        // fromPage holds the from extra of the launching intent. The notification-bar source logs
        // a home click.
        if (TextUtils.equals(fromPage, "from_clean_notification_bar")) {
            AnalyticsHelper.logEvent("notification_bar", "home_click");
        }
        // Four ad slots are preloaded before the pages are created, so the later clean screens can
        // use them.
        AdManager.getInstance().preloadNative(this, "ad_native_junk_clean");
        AdManager.getInstance().preloadNative(this, "ad_smallnative_junk_clean");
        AdManager.getInstance().preloadNative(this, "ad_bignative_junk_clean");
        AdManager.getInstance().preloadBanner(this, "ad_banner_junk_scan_clean");


        // List order fixes the page indices: home is 0 and tools is 1. The page callback and the
        // navigation listener both rely on these indices.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new ToolFragment());
        FragmentPageAdapter adapter = new FragmentPageAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // This syncs pager to navigation. setSelectedItemId also fires the item listener
                // below, which calls setCurrentItem on the page that is already current.
                if (position == 0) {
                    binding.bottomNavigation.setSelectedItemId(R.id.action_home);
                    MainActivity.reportTabPage(MainActivity.this, true);
                } else if (position == 1) {
                    binding.bottomNavigation.setSelectedItemId(R.id.action_tool);
                    MainActivity.reportTabPage(MainActivity.this, false);
                }
            }
        });
        Menu menu = binding.bottomNavigation.getMenu();
        MenuItem fileScanner = menu.findItem(R.id.action_home);
        MenuItem mediaTest = menu.findItem(R.id.action_tool);
        fileScanner.setTitle(getString(R.string.txt_btn_home));
        mediaTest.setTitle(getString(R.string.txt_btn_tool));
        binding.bottomNavigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // This syncs navigation to pager. Returning true lets the navigation bar mark the
                // item as selected.
                if (item.getItemId() == R.id.action_home) {
                    binding.viewPager.setCurrentItem(0);
                } else if (item.getItemId() == R.id.action_tool) {
                    binding.viewPager.setCurrentItem(1);
                }
                return true;
            }
        });
        // The stored update config is parsed once and then handed out as copies
        final AppUpdateConfig config;
        // Locking on ConfigHolder.class makes a first concurrent call parse the config only once.
        // Working on a clone means the default text set further down never writes back into the
        // cached instance.
        synchronized (ConfigHolder.class) {
            AppUpdateConfig cached = ConfigHolder.sInstance;
            if (cached != null) {
                config = cached.clone();
            } else {
                // The holder is assigned before parsing. A missing, empty or malformed pref
                // therefore still caches an all-default config, and the pref is not read again.
                ConfigHolder.sInstance = new AppUpdateConfig();
                String json = Prefs.getString("app_update_config", "", null);
                JSONObject object;
                if (!TextUtils.isEmpty(json)) {
                    try {
                        object = new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        object = null;
                    }
                } else {
                    object = null;
                }
                // The opt getters fall back to false, 0 or "" for missing keys, so a partial JSON
                // object leaves those fields at these defaults.
                if (object != null && object.length() > 0) {
                    ConfigHolder.sInstance.updateEnabled = object.optBoolean("update_enable");
                    ConfigHolder.sInstance.forceUpdate = object.optBoolean("force_update");
                    ConfigHolder.sInstance.popupIntervalTime = object.optInt("popup_interval_time");
                    ConfigHolder.sInstance.updateType = object.optInt("update_type");
                    ConfigHolder.sInstance.versionCode = object.optInt("version_code");
                    ConfigHolder.sInstance.appPackageName = object.optString("app_package_name");
                    ConfigHolder.sInstance.updatePopupInfo = object.optString("update_popup_info");
                }
                config = ConfigHolder.sInstance.clone();
            }
        }
        boolean updateShown = false;
        // A disabled switch wins over every other field. An update is offered only when
        // Config.counter is below versionCode, for example 40 against 42.
        if (!config.updateEnabled) {
            Logger.debugJoined("update_config", "升级提示开关为关");
        } else if (Config.counter < config.versionCode) {
            if (TextUtils.isEmpty(config.updatePopupInfo)) {
                Logger.debugJoined("update_config", "update_info为空，使用默认文案");
                config.updatePopupInfo = (AppContextHolder.appContext.getString(R.string.txt_update_info));
            }

            updateShown = true;
            // Forced updates skip the throttle. Otherwise, with an interval of 60 and the last
            // show 30 minutes ago, 1800000 ms is less than 3600000 ms and the dialog is
            // suppressed.
            if (!config.forceUpdate) {
                long lastTime = Prefs.getLong("last_show_update_dialog_time", 0L, null);
                int interval = config.popupIntervalTime;
                if (System.currentTimeMillis() - lastTime < TimeUnit.MINUTES.toMillis(interval)) {
                    Logger.debugJoined("update_config", "非强制升级，间隔时间内不弹");
                    updateShown = false;
                }
            }
        } else {
            Logger.debugJoined("update_config", "当前版本大于云控版本，不升级" + ", 云控版本：" + config.versionCode);
        }


        // The prompts are exclusive. When no update is offered, the notification-permission dialog
        // is tried, then a recommendation dialog with code 10.
        if (updateShown) {
            if (!isFinishing()) {
                // The dialog is created once and reused on later calls, which keeps the field that
                // shouldShowSplashAd checks pointing at the same instance.
                if (updateDialog == null) {
                    updateDialog = new SelfUpdateDialog(this, config);
                }
                updateDialog.setCanceledOnTouchOutside(false);
                updateDialog.show();
            }
            // The timestamp is written after the show attempt, so the next non-forced check
            // measures its interval from now.
            Prefs.putLong("last_show_update_dialog_time", System.currentTimeMillis(), null);
        } else {
            Logger.debugJoined("ADManager", "升级弹窗不可用，尝试展示通知权限弹窗");
            if (NotificationHelper.shouldShowDialog()) {

                NotificationHelper.getInstance().showDialog(this, "home", new ActivityFlagSetter(MainActivity.this, 1));
            } else {
                Logger.debugJoined("ADManager", "通知权限弹窗不可用，尝试展示推荐");
                // Double-checked creation under the class lock makes sure the shared PageTracker
                // exists before the static trigger call.
                if (PageTracker.instance == null) {
                    synchronized (PageTracker.class) {
                        if (PageTracker.instance == null) {
                            PageTracker.instance = new PageTracker();
                        }
                    }
                }
                PageTracker.triggerRecommendationDialog(this, 10);
            }
        }

        if (updateShown) {
            // On the update path, the stored show count is read with the value under the interval
            // key (default 5) as its fallback, and written back increased by one.
            int interval = Prefs.getInt(5, "key_notification_permission_dialog_interval", null);
            int showCount = Prefs.getInt(interval, "key_notification_permission_dialog_show_count", null);
            showCount++;
            Prefs.putInt(showCount, "key_notification_permission_dialog_show_count", null);
        }

        // The permission bar's click is routed through a TaggedListener built with this activity
        // and code 11.
        binding.permissionBar.setOnPermClickListener(new TaggedListener(this, 11));
    }

    /**
     * Only the flag decides the event. True logs the main page show with a from-back extra, and
     * false logs the tool tab show.
     */
    public static void reportTabPage(MainActivity activity, boolean fromBack) {
        if (!fromBack) {
            AnalyticsHelper.logEvent("main", "tool_tab_page_show");
        } else {
            AnalyticsManager.getInstance().logEventWithExtra("main", "main_page_show", "from_back_page");
        }
    }

    @Override
    public final void onBackPressed() {
        // The first back press tries recommendation code 11. If that dialog appears, the press is
        // consumed and the flag set, so any later press leaves normally. If no dialog appears, the
        // activity leaves at once.
        if (!exitPromptShown) {
            if (PageTracker.instance == null) {
                synchronized (PageTracker.class) {
                    if (PageTracker.instance == null) {
                        PageTracker.instance = new PageTracker();
                    }
                }
            }
            if (!PageTracker.triggerRecommendationDialog(this, 11)) {
                super.onBackPressed();
            } else {
                exitPromptShown = true;
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent. fromPage is refreshed
        // here, but initViews does not run again, so the notification-bar click event is not
        // logged for it.
        this.setIntent(intent);
        if (getIntent() != null) {
            fromPage = getIntent().getStringExtra("intent_key_from");
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Each branch acts only when the visibility actually changes. Enabling notifications hides
        // the bar and starts the foreground notification once per transition.
        boolean enable = NotificationHelper.isNotificationEnabled();
        if (enable) {
            if (binding.permissionBar.getVisibility() != View.GONE) {
                binding.permissionBar.setVisibility(View.GONE);
                PermanentNotificationManager.getInstance().startForegroundNotification(null);
            }
        } else {
            if (binding.permissionBar.getVisibility() != View.VISIBLE) {
                binding.permissionBar.setVisibility(View.VISIBLE);
                // The cast assumes the bar sits in a ConstraintLayout. Its top margin is the
                // status bar height plus the screen offset, applied each time the bar becomes
                // visible.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.permissionBar.getLayoutParams();
                int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
                params.topMargin = statusBarHeight + ScreenUtils.getTopOffset();
                binding.permissionBar.setLayoutParams(params);
                binding.permissionBar.setFrom("home");
            }
        }
        if (DebugConfig.enabled) {
            if (updateDialog != null) {
                updateDialog.isShowing();
            }
        }


    }
}
