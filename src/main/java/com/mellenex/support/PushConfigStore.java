/*
 * Static helpers over push settings kept through Prefs. One store file holds per-type push
 * configs; another holds global values such as last execution and push times, app names and
 * special scene ids. getPushModel merges a stored server config with a local default, and
 * getSpecialSceneIds relies on parseIntArray to read a JSON array of ints.
 */
package com.mellenex.support;

import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class PushConfigStore {
    /**
     * Filled once in the static block; for example, wifi_security_push maps to 22001, one of the
     * default special scene ids.
     */
    public static final HashMap<String, Integer> pushIdsByType = new HashMap<>();

    static {
        pushIdsByType.put("trash_clean_push", 11001);
        pushIdsByType.put("bigfile_push", 11006);
        pushIdsByType.put("duplicate_file_push", 11007);
        pushIdsByType.put("videoclean_push", 11008);
        pushIdsByType.put("virus_scan_push", 11003);
        pushIdsByType.put("residual_push", 22002);
        pushIdsByType.put("uninstall_package_push", 22003);
        pushIdsByType.put("wifi_security_push", 22001);
        pushIdsByType.put("storage_low_clean", 22007);
        pushIdsByType.put("photo_clean_push", 11009);
        pushIdsByType.put("photo_compress_push", 11010);
    }

    /**
     * Returns the server push config for the given type, filling unset values from the local default.
     */
    public static PushMessage getPushModel(int pushType) {
        // The server config sits under a per-type key in its own file; for example, pushType 11001
        // reads key_push_model_11001, with an empty string as the default.
        String data = Prefs.getString("key_push_model_" + pushType, "", "push_self_config_file");
        PushMessage serverConfig = (PushMessage) JsonMapper.fromJson(PushMessage.class, data);
        PushMessage defaultConfig = PushMessageFactory.createPushConfig(pushType);
        // With no parsed server config, the local default is returned as is. If both are null, the
        // result is null; if only the default is null, the server config comes back unmerged, with
        // its pushType unchanged.
        if (serverConfig == null && defaultConfig != null) {
            com.fendalia.lib.log.Logger.debugJoined("TAG_PushMgr", pushType + " 没有拿到服务器数据或者服务器数据为空，获取本地数据");
            return defaultConfig;
        }
        if (defaultConfig != null) {
            // Descriptions fall back when null or empty. The numeric fields below treat -1 as
            // unset: a server selfInterval of -1 takes the default's value, while 0 is kept.
            serverConfig.setDescriptions(serverConfig.getDescriptions() != null && serverConfig.getDescriptions().size() != 0 ? serverConfig.getDescriptions() : defaultConfig.getDescriptions());
            serverConfig.setSelfInterval(serverConfig.getSelfInterval() == -1 ? defaultConfig.getSelfInterval() : serverConfig.getSelfInterval());
            serverConfig.setLastUseInterval(serverConfig.getLastUseInterval() == -1 ? defaultConfig.getLastUseInterval() : serverConfig.getLastUseInterval());
            serverConfig.setStayTime(serverConfig.getStayTime() == -1 ? defaultConfig.getStayTime() : serverConfig.getStayTime());
            serverConfig.setFeatureFlag(serverConfig.getFeatureFlag() == -1 ? defaultConfig.getFeatureFlag() : serverConfig.getFeatureFlag());
            // pushType is always overwritten with the requested type, whatever the server sent.
            serverConfig.setPushType(pushType);
            // Only null falls back here; unlike descriptions, an empty value is kept.
            serverConfig.setIconStyles(serverConfig.getIconStyles() == null ? defaultConfig.getIconStyles() : serverConfig.getIconStyles());
        }
        return serverConfig;
    }

    public static long getLastCleanExecuteTime() {
        // Written by saveLastExecuteTime with event type 1; returns 0 if it was never saved.
        return Prefs.getLong("key_last_clean_execute_time", 0L, "push_global_config_file");
    }

    public static boolean isPlusEnabled() {
        // The stored value defaults to 0, and the result is whatever
        // AttributionUtils.checkUploadPolicy decides for it.
        return AttributionUtils.checkUploadPolicy(Prefs.getInt(0,"key_push_ac_plus_enable", "push_global_config_file"), "TAG_PushMgr", "plus show");
    }


    public static void saveLastExecuteTime(int eventType) {
        // Each known event type stamps its own key with the current time in milliseconds; for
        // example, 8 writes key_last_big_file_execute_time, while types 2 to 5 and 10 write
        // nothing.
        switch (eventType) {
            case 1:
                Prefs.putLong("key_last_clean_execute_time", System.currentTimeMillis(), "push_global_config_file");
                break;
            case 8:
                Prefs.putLong("key_last_big_file_execute_time", System.currentTimeMillis(), "push_global_config_file");
                break;
            case 9:
                Prefs.putLong("key_last_video_execute_time", System.currentTimeMillis(), "push_global_config_file");
                break;
            case 7:
                Prefs.putLong("key_last_duplicate_file_execute_time", System.currentTimeMillis(), "push_global_config_file");
                break;
            case 6:
                Prefs.putLong("key_last_wifi_safe_execute_time", System.currentTimeMillis(), "push_global_config_file");
                break;
            case 11:
                Prefs.putLong("key_last_virus_scan_execute_time", System.currentTimeMillis(), "push_global_config_file");
                break;
            case 12:
                Prefs.putLong("key_last_residual_execute_time", System.currentTimeMillis(), "push_global_config_file");
                break;
            case 13:
                Prefs.putLong("key_last_install_execute_time", System.currentTimeMillis(), "push_global_config_file");
                break;
            case 14:
                Prefs.putLong("key_last_photo_clean_execute_time", System.currentTimeMillis(), "push_global_config_file");
                break;
            case 15:
                Prefs.putLong("key_last_photo_compress_execute_time", System.currentTimeMillis(), "push_global_config_file");
                break;
            default:
                break;
        }
    }

    public static void saveLastPushTime(int eventId) {
        // There is one key per event id, so each id keeps only its latest push time.
        Prefs.putLong("key_last_push_time_by_id_" + eventId, System.currentTimeMillis(), "push_global_config_file");
    }

    public static String getInstallAppName() {
        // Both app-name getters return an empty string when nothing is stored.
        return Prefs.getString("key_install_app_name", "", "push_global_config_file");
    }

    public static String getUninstallAppName() {
        return Prefs.getString("key_uninstall_app_name", "", "push_global_config_file");
    }

    public static int[] getSpecialSceneIds() {
        String data = Prefs.getString("key_special_scene_push", "", "push_global_config_file");
        // An empty or missing value yields 22001, 22002 and 22003, the ids pushIdsByType gives the
        // wifi security, residual and uninstall pushes; a malformed stored value yields null
        // through parseIntArray.
        if (TextUtils.isEmpty(data)) {
            return new int[]{22001, 22002, 22003};
        }
        return parseIntArray(data);
    }

    /**
     * optInt turns entries that are not numbers into 0, so [22001, true] becomes {22001, 0}. Text
     * that is not a JSON array prints a stack trace and returns null.
     */
    public static int[] parseIntArray(String jsonStr) {
        try {
            JSONArray jsonArray = new JSONArray(jsonStr);
            int[] result = new int[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                result[i] = jsonArray.optInt(i);
            }
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
