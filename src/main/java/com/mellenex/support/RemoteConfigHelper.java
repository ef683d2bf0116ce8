/*
 * Reads the remote config JSON when a fetch completes, splits it into named sections, and writes
 * each section's values into Prefs files, turning minute and second intervals into milliseconds.
 * onComplete is the entry point and calls one static apply method per section in a fixed order.
 * Every apply method except applyPushModelConfig returns at once on a null section, so a missing
 * section leaves the values stored earlier untouched. The push section also compares incoming
 * arrays and counters with stored ones to reset dependent indices, and the app-update section
 * swaps a shared in-memory instance under a class lock.
 */
package com.mellenex.support;

import android.text.TextUtils;

import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import com.fendalia.app.ad.AdManager;
import com.fendalia.app.pu.PushManager;
import com.fendalia.lib.log.Logger;

/**
 * Static apply methods write into Prefs, while onComplete is the completion callback that drives
 * them.
 */
public class RemoteConfigHelper implements CompletionListener {
    public static void applyAcValueConfig(JSONObject config) {
        if (config == null) {
            return;
        }
        // optBoolean yields false for a missing key, so an absent flag turns the feature off
        // rather than keeping its old value.
        Prefs.putBoolean("key_is_enable_ac_2_0", "__global_config__", config.optBoolean("enable_ac_2.0"));
        Prefs.putBoolean("key_is_enable_ac_3_0", "__global_config__", config.optBoolean("enable_ac_3.0"));
        // A missing threshold makes optDouble return NaN, and that NaN is stored as the float.
        Prefs.putFloat("key_ac_statist_top10_threshold", (float) config.optDouble("top10_threshold"), null);
        Prefs.putFloat("key_ac_statist_top20_threshold", (float) config.optDouble("top20_threshold"), null);
        Prefs.putFloat("key_ac_statist_top30_threshold", (float) config.optDouble("top30_threshold"), null);
        Prefs.putFloat("key_ac_statist_top40_threshold", (float) config.optDouble("top40_threshold"), null);
        Prefs.putFloat("key_ac_statist_top50_threshold", (float) config.optDouble("top50_threshold"), null);
    }

    public static void applyAllConfig(JSONObject config) {
        if (config == null) {
            return;
        }
        // Minutes go to milliseconds here, so the default 0 stores 0 and a value of 3 stores
        // 180000.
        Prefs.putLong("global_insert_interval_time", TimeUnit.MINUTES.toMillis(config.optInt("new_user_insert_ad_interval", 0)), "__global_config__");
        // This interval is in seconds, unlike the one above: the default 600 s becomes 600000 ms,
        // and the buy interval's default 60 s becomes 60000 ms.
        Prefs.putLong("key_global_natural_insert_interval_time", TimeUnit.SECONDS.toMillis(config.optInt("nature_insert_interval", 600)), "__global_config__");
        Prefs.putLong("key_global_buy_insert_interval_time", TimeUnit.SECONDS.toMillis(config.optInt("buy_insert_interval", 60)), "__global_config__");
        // cache_time is stored raw in minutes, and it is also converted below for the remote
        // config client.
        long cacheTime = config.optInt("cache_time", 10);
        Prefs.putLong("global_data_cache_time", cacheTime, "__global_config__");
        // With the default of 10 minutes this gives 600 seconds, which is passed to the builder.
        long seconds = TimeUnit.MINUTES.toSeconds(cacheTime);
        com.google.firebase.remoteconfig.a.b settingsBuilder = new com.google.firebase.remoteconfig.a.b();
        settingsBuilder.a(seconds);
        com.google.firebase.remoteconfig.a settings = new com.google.firebase.remoteconfig.a(settingsBuilder);
        RemoteConfigClient remoteConfigClient = com.fendalia.lib.remoteConfig.RemoteConfigHelper.getInstance().remoteConfig;
        // The settings are applied asynchronously on the remote config client's own executor, and
        // this method does not wait for the task.
        Tasks.call(remoteConfigClient.executor, new SettingsCallable(1, remoteConfigClient, settings));
        // Each feature interval defaults to 2 minutes, which is 120000 ms.
        Prefs.putLong("key_function_1_interval", TimeUnit.MINUTES.toMillis(config.optInt("junkclean_interval", 2)), "__global_config__");
        Prefs.putLong("key_function_2_interval", TimeUnit.MINUTES.toMillis(config.optInt("phoneboost_interval", 2)), "__global_config__");
        Prefs.putLong("key_function_3_interval", TimeUnit.MINUTES.toMillis(config.optInt("devicecooler_interval", 2)), "__global_config__");
        Prefs.putLong("key_bubble_11_interval", TimeUnit.MINUTES.toMillis(config.optInt("virus_bubble_interval", 2)), "__global_config__");
        // Prefs.putInt takes the value first, then the key, then the file, which is a different
        // order from putLong and putString.
        Prefs.putInt(config.optInt("rate_window_interval", 5), "five_star_server_interval_count", null);
        // The toolbar state from the server is written only while the user has not closed the
        // toolbar by hand, so a manual choice is not overridden.
        if (!Prefs.getBoolean("key_user_is_close_toolbar_by_manual", null, false)) {
            Prefs.putBoolean("key_is_tool_bar_open", "__global_config__", config.optBoolean("toolbar_status", true));
        }
        Prefs.putString("key_fc6_wifi_safe_dns_check_url", config.optString("wifi_dns_url"), null);
        Prefs.putString("key_fc6_wifi_safe_net_conn_url", config.optString("wifi_net_url"), null);
        Prefs.putInt(config.optInt("main_page_loading_time", 6), "key_splash_ad_loading_duration", null);
        Prefs.putInt(config.optInt("d_s_live", 0), "key_dup_enable_num", null);
        Prefs.putInt(config.optInt("not_dialog_interval", 5), "key_notification_permission_dialog_interval", null);
        Prefs.putBoolean("key_same_native_ad_style", null, config.optBoolean("same_result_native_style", false));
        Prefs.putInt(config.optInt("exit_insert_open", 8), "key_back_insert_enable_num", null);
        Prefs.putInt(config.optInt("show_insert_anim_open", 0), "KEY_SHOW_INSERT_ANIM_OPEN", null);
        Prefs.putInt(config.optInt("show_insert_anim_time", 2), "KEY_SHOW_INSERT_ANIM_TIME", null);
    }

    public static void applyInsertAdProtection(JSONObject config) {
        if (config == null) {
            return;
        }
        // An empty object writes nothing, so the stored protection settings stay as they were.
        if (config.length() > 0) {
            Prefs.putBoolean("KEY_INSERT_AD_PROTECTION_ENABLE", "__insert_ad_protection_config__", config.optBoolean("is_open", false));
            // The defaults are an observe time of 1 minute (60000 ms), 20 ads and a show interval
            // of 60 minutes (3600000 ms).
            Prefs.putLong("KEY_OBSERVE_TIME", TimeUnit.MINUTES.toMillis(config.optInt("observe_time", 1)), "__insert_ad_protection_config__");
            Prefs.putInt(config.optInt("ads_count", 20), "KEY_ADS_COUNT", "__insert_ad_protection_config__");
            Prefs.putLong("KEY_FUNCTION_INTERVAL", TimeUnit.MINUTES.toMillis(config.optInt("show_interval", 60)), "__insert_ad_protection_config__");
        }
    }

    /**
     * Same keys and defaults as the insert-ad variant, but they are written to a separate Prefs
     * file so the two sets of settings stay apart.
     */
    public static void applyOpenAdProtection(JSONObject config) {
        if (config == null) {
            return;
        }
        if (config.length() > 0) {
            Prefs.putBoolean("KEY_OPEN_AD_PROTECTION_ENABLE", "__open_ad_protection_config__", config.optBoolean("is_open", false));
            Prefs.putLong("KEY_OBSERVE_TIME", TimeUnit.MINUTES.toMillis(config.optInt("observe_time", 1)), "__open_ad_protection_config__");
            Prefs.putInt(config.optInt("ads_count", 20), "KEY_ADS_COUNT", "__open_ad_protection_config__");
            Prefs.putLong("KEY_FUNCTION_INTERVAL", TimeUnit.MINUTES.toMillis(config.optInt("show_interval", 60)), "__open_ad_protection_config__");
        }
    }

    public static void applyRecommendConfig(JSONObject config) {
        if (config == null) {
            return;
        }
        if (config.length() > 0) {
            Prefs.putBoolean("key_enter_recommend_enable", "__recommend_config__", config.optBoolean("enter_card_status", false));
            Prefs.putBoolean("key_exit_recommend_enable", "__recommend_config__", config.optBoolean("exit_card_status", false));
            // The default of 1440 minutes is one day, which is 86400000 ms.
            Prefs.putLong("key_function_interval", TimeUnit.MINUTES.toMillis(config.optInt("recommend_function_interval", 1440)), "__recommend_config__");
            Prefs.putBoolean("key_no_switch_function_enable", "__recommend_config__", config.optBoolean("not_switch_function_status", false));
            // The function lists are stored as JSON array text only when present, so a missing
            // array keeps the list saved earlier.
            JSONArray noSwitchList = config.optJSONArray("not_switch_function_sort");
            if (noSwitchList != null) {
                Prefs.putString("key_no_switch_function_list", noSwitchList.toString(), "__recommend_config__");
            }
            JSONArray switchList = config.optJSONArray("recommend_function_sort");
            if (switchList != null) {
                Prefs.putString("key_switch_function_list", switchList.toString(), "__recommend_config__");
            }
        }
    }

    public static void applyAppUpdateConfig(JSONObject config) {
        if (config == null) {
            return;
        }
        // Holding the ConfigHolder class lock keeps readers that lock on the same class from
        // seeing the instance while it changes.
        synchronized (ConfigHolder.class) {
            AppUpdateConfig appUpdateConfig = new AppUpdateConfig();
            try {
                // An empty object changes neither the shared instance nor the stored JSON, so the
                // previous update config stays in effect.
                if (config.length() > 0) {
                    // Missing keys become false, 0 or the empty string through the opt accessors.
                    appUpdateConfig.updateEnabled = config.optBoolean("update_enable");
                    appUpdateConfig.forceUpdate = config.optBoolean("force_update");
                    appUpdateConfig.popupIntervalTime = config.optInt("popup_interval_time");
                    appUpdateConfig.updateType = config.optInt("update_type");
                    appUpdateConfig.versionCode = config.optInt("version_code");
                    appUpdateConfig.appPackageName = config.optString("app_package_name");
                    appUpdateConfig.updatePopupInfo = config.optString("update_popup_info");
                    // The in-memory instance is replaced before the raw JSON is saved under
                    // app_update_config.
                    ConfigHolder.sInstance = appUpdateConfig;
                    Prefs.putString("app_update_config", config.toString(), null);
                    Logger.debugJoined("update_config", config.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void applyPushConfig(JSONObject config) {
        if (config == null) {
            return;
        }
        // push_show and ac_make_up default to 8 and are stored as ints rather than booleans.
        int pushShow = config.optInt("push_show", 8);
        HashMap<String, Integer> pushIds = PushConfigStore.pushIdsByType;
        Prefs.putInt(pushShow, "key_push_enable", "push_global_config_file");
        Prefs.putInt(config.optInt("ac_make_up", 8), "key_push_activity_enable", "push_global_config_file");
        Prefs.putInt(config.optInt("AW", 0), "key_push_nap_enable", "push_global_config_file");
        Prefs.putInt(config.optInt("AW_interval", 5), "key_push_api_time", "push_global_config_file");
        Prefs.putInt(config.optInt("scoff", 0), "key_sc_off_enable", "push_global_config_file");
        int acPlus = config.optInt("ACplus", 0);
        Prefs.putInt(acPlus, "key_push_ac_plus_enable", "push_global_config_file");
        if (AttributionUtils.checkUploadPolicy(acPlus, "TAG_PushMgr", "plus show")) {
            String scene = PushManager.triggerScene;
        }
        int xns = config.optInt("XNS", 0);
        Prefs.putInt(xns, "key_push_xns_enable", "push_global_config_file");
        if (AttributionUtils.checkUploadPolicy(xns, "TAG_PushMgr", "XNS")) {
            String scene2 = PushManager.triggerScene;
        }
        Prefs.putLong("key_new_user_avoid_time", TimeUnit.MINUTES.toMillis(config.optInt("newuser_avoid_time", 30)), "push_global_config_file");
        Prefs.putLong("key_buy_user_push_interval", TimeUnit.MINUTES.toMillis(config.optInt("all_push_interval", 30)), "push_global_config_file");
        String cycleOrder = config.optString("push_circle_order", "");
        // The stored cycle text is parsed before the new value overwrites it, so the two cycles
        // can be compared.
        int[] oldCycle = PushConfigStore.parseIntArray(Prefs.getString("key_all_cycle", "", "push_global_config_file"));
        int[] newCycle = PushConfigStore.parseIntArray(cycleOrder);
        // A changed cycle length restarts the big push cycle
        if (newCycle != null && (oldCycle == null || oldCycle.length != newCycle.length)) {
            Logger.debugJoined("TAG_PushMgr", "大循环数据发生变化，重置index");
            Prefs.putInt(-1, "key_last_big_cycle_push_index", "push_global_config_file");
        }
        // The new cycle string is saved even when it is empty or failed to parse.
        Prefs.putString("key_all_cycle", cycleOrder, "push_global_config_file");
        Prefs.putString("key_special_scene_push", config.optString("scene_push", ""), "push_global_config_file");
        Prefs.putLong("key_ac_new_user_avoid_time", TimeUnit.MINUTES.toMillis(config.optInt("ac_newuser_avoid", 30)), "push_global_config_file");
        int acIntervalTime = config.optInt("ac_interval_time", 2);
        // The system push show counter is reset when it exceeds the configured count: a stored 5
        // against a limit of 2 resets it to 0, while a stored 2 against 2 is kept.
        int shownCount = Prefs.getInt(0, "key_system_push_show_time", "push_global_config_file");
        if (shownCount > acIntervalTime) {
            Logger.debugJoined("TAG_PushMgr", SpanUtils.builderWithInts("当前系统展示次数：", shownCount, " 云控配置次数：", acIntervalTime, " ，重置系统展示次数").toString());
            Prefs.putInt(0, "key_system_push_show_time", "push_global_config_file");
        }
        Prefs.putInt(acIntervalTime, "key_ac_interval_time", "push_global_config_file");
        Prefs.putBoolean("key_ac_plus_optimize", "push_global_config_file", config.optBoolean("ac_plus_new_style", false));
        Prefs.putLong("key_origin_user_push_interval", TimeUnit.MINUTES.toMillis(config.optInt("o_push_interval", 60)), "push_global_config_file");
        // Unlike the other push keys, this one is written with a null file argument.
        Prefs.putLong("key_auto_new_user_avoid_time", TimeUnit.MINUTES.toMillis(config.optInt("auto_new_user_avoid_time", 120)), null);
        Prefs.putInt(config.optInt("auto_scene_control", 0), "key_push_auto_scene_enable", "push_global_config_file");
        Prefs.putLong("key_last_auto_scene_interval", TimeUnit.MINUTES.toMillis(config.optInt("auto_self_interval", 120)), "push_global_config_file");
        String autoSceneSet = config.optString("auto_scene_set", "");
        // Default scenes when nothing usable was stored before
        int[] oldAutoScene = {77001, 77002};
        // The default scene pair stays in place when the saved text is empty or parses to null or
        // to an empty array.
        String savedAutoScene = Prefs.getString("key_auto_scene_push", "", "push_global_config_file");
        if (!TextUtils.isEmpty(savedAutoScene)) {
            int[] parsed = PushConfigStore.parseIntArray(savedAutoScene);
            if (parsed != null && parsed.length != 0) {
                oldAutoScene = PushConfigStore.parseIntArray(savedAutoScene);
            }
        }
        int[] newAutoScene = PushConfigStore.parseIntArray(autoSceneSet);
        // A length change resets the auto-scene index to -1; for example, a new set of three
        // scenes against the two defaults resets it, while a same-length list with different
        // values does not.
        if (newAutoScene != null && (oldAutoScene == null || oldAutoScene.length != newAutoScene.length)) {
            Logger.debugJoined("TAG_PushMgr", "自动循环数据发生变化，重置index");
            Prefs.putInt(-1, "key_last_auto_scene_push_index", "push_global_config_file");
        }
        Prefs.putString("key_auto_scene_push", autoSceneSet, "push_global_config_file");
    }

    /**
     * Called with the whole root config, so each push type's model object is a top-level key named
     * after that type; there is no null check on config here.
     */
    public static void applyPushModelConfig(JSONObject config) {
        for (String type : PushConfigStore.pushIdsByType.keySet()) {
            JSONObject model = config.optJSONObject(type);
            String modelJson = model != null ? model.toString() : null;
            // A missing model stores null under key_push_model_<id>, using the id mapped to that
            // type.
            Prefs.putString("key_push_model_" + PushConfigStore.pushIdsByType.get(type).intValue(), modelJson, "push_self_config_file");
        }
    }

    @Override
    public final void onComplete() {
        // Any parse or apply failure is caught and printed, and the open ad is still requested
        // afterwards.
        try {
            String configString = com.fendalia.lib.remoteConfig.RemoteConfigHelper.decodeConfigString(com.fendalia.lib.remoteConfig.RemoteConfigHelper.getRemoteString());
            // An empty decoded string returns at once, which also skips the open-ad load at the
            // end.
            if (TextUtils.isEmpty(configString)) {
                return;
            }
            Logger.debugJoined("ConfigHelper", "updated = " + configString);
            JSONObject config = new JSONObject(configString);
            // The sections are applied in order, so an exception in one section skips all the
            // sections after it.
            applyAllConfig(config.optJSONObject("all_config"));
            applyPushConfig(config.optJSONObject("push_management"));
            applyPushModelConfig(config);
            applyAppUpdateConfig(config.optJSONObject("app_update_config"));
            applyRecommendConfig(config.optJSONObject("recommend_card_config"));
            applyAcValueConfig(config.optJSONObject("ac_value_config"));
            applyOpenAdProtection(config.optJSONObject("ad_open_protection"));
            applyInsertAdProtection(config.optJSONObject("ad_insert_protection"));
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Runs after the config is applied or has failed, so the ad load sees whatever values were
        // stored.
        AdManager.getInstance().loadOpenAd(AppContextHolder.appContext);
    }
}
