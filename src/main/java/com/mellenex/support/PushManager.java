/*
 * Builds the text, title, small icon and layout for a push notification and attaches them to the
 * message as a PushRecord. buildPushContent picks the next description in rotation, using an index
 * saved per push type in the shared preference file. It fills {{...}} placeholders with live
 * device figures and moves forward to later descriptions while a placeholder stays unresolved. It
 * then maps the message's UI-style and icon-style ids through IconResources tables, falling back
 * to defaults. Subclasses supply a cycle count, and updateIndex derives the saved cycle index from
 * it.
 */
package com.mellenex.support;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.ludashi.clean.R;
import com.qihoo.cleandroid.sdk.utils.FormatUtils;
import com.fendalia.app.pu.model.PushRecord;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.utils.BatteryMonitor;
import com.fendalia.lib.utils.InstalledAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public abstract class PushManager {
    public int[] pushIds;

    /**
     * 组装推送使用的文案、标题、icon和UIStyle
     * @param pushMessage pushMessage
     */
    public static void buildPushContent(PushMessage pushMessage) {
        String pushMsgTxt = "";
        String pushMsgTitle;
        int pushType;
        int uiStyle;
        int smallIconRsId;

        PushDescription pushDescription = null;
        // Filled in step by step and attached to the message only at the end, so an early return
        // leaves pushMessage.pushRecord as it was.
        PushRecord pushRecord = new PushRecord();
        List<PushDescription> descriptions = pushMessage.getDescriptions();
        if (descriptions != null && descriptions.size() != 0 ) {
            pushType = pushMessage.getPushType();

            // The saved value is the position of the last description used, or -1 when nothing is
            // stored for this push type.
            int index = Prefs.getInt(-1, "key_push_desc_index_by_push_id_" + pushType, "push_global_config_file");
            index = index == descriptions.size() - 1 ? -1 : index;
            // Advances and wraps. With 3 descriptions, a saved 2 becomes -1 and then 0, a saved 0
            // becomes 1, and a missing -1 becomes 0. A saved 4 after the list shrinks to 2 gives
            // (4 + 1) % 2 = 1.
            index = (index + 1) % descriptions.size();

            // 解析文案，如果仍包含{{，则顺序寻找下一条，直到找到文案或到列表末尾为止
            int i = index;
            // Scans forward from the rotated index to the end of the list without wrapping.
            // Descriptions before the starting index are not tried in this call.
            while (i < descriptions.size()) {
                pushDescription = descriptions.get(i);
                pushMsgTxt = pushDescription.getTitle();

                if (pushMsgTxt != null) {
                    // 电量
                    if (pushMsgTxt.contains("{{1001}}")) {
                        // Uses the cached battery intent if one exists. Otherwise, registering the
                        // receiver returns the latest sticky battery broadcast, which may be null.
                        Intent batteryIntent = BatteryMonitor.batteryIntent;
                        if (batteryIntent == null) {
                            batteryIntent = AppContextHolder.appContext.registerReceiver(BatteryMonitor.batteryReceiver,
                                    BatteryMonitor.batteryFilter);
                        }
                        int batteryLevel;
                        if (batteryIntent != null) {
                            int scale = batteryIntent.getIntExtra("scale", 0);
                            int level = batteryIntent.getIntExtra("level", 0);
                            // The percent comes from level and scale: level 45 of scale 50 gives
                            // 90. A missing or zero scale gives 0 instead of dividing by zero.
                            if (scale > 0) {
                                batteryLevel = level * 100 / scale;
                            } else {
                                batteryLevel = 0;
                            }
                        } else {
                            batteryLevel = 0;
                        }
                        pushMsgTxt = pushMsgTxt.replace("{{1001}}", batteryLevel + "%");
                    }

                    // RAM
                    if (pushMsgTxt.contains("{{1003}}")) {
                        pushMsgTxt = pushMsgTxt.replace("{{1003}}", MemoryUtils.getUsagePercent() + "%");
                    }

                    // 统计列表中未被标记的非系统应用个数
                    if (pushMsgTxt.contains("{{1004}}")) {
                        // Collects installed-list entries that match a user package, are not
                        // whitelisted and start with none of the filter prefixes. A set holds them
                        // so the same entry added twice counts once.
                        Set<VirusEntry> backdoors = new HashSet<>();
                        List<VirusEntry> whitelist = InstalledAppManager.getInstance().getApps();
                        System.currentTimeMillis();
                        // From API 26 the installed packages are read. Older versions use the
                        // packages of running services instead.
                        if (Build.VERSION.SDK_INT >= 26) {
                            // Any exception in this block is swallowed, so a failure leaves the
                            // count at whatever was collected before it.
                            try {
                                PackageManager pm = AppContextHolder.appContext.getPackageManager();
                                List<PackageInfo> pakList = pm.getInstalledPackages(0);
                                if (pakList != null && !pakList.isEmpty()) {
                                    for (int p = 0; p < pakList.size(); p++) {
                                        PackageInfo pak = pakList.get(p);
                                        boolean isSystemApp = (pak.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                                        boolean isSystemUpdateApp = (pak.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
                                        boolean isStoppedApp = (pak.applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0;
                                        // 过滤系统应用、系统更新应用和已停止的应用
                                        if (!isSystemApp && !isSystemUpdateApp && !isStoppedApp) {
                                            String packname = pak.packageName;
                                            boolean isFilter = false;
                                            // Reads exactly the first ten entries of
                                            // PackageFilter.prefixes, so that array must hold at
                                            // least ten.
                                            for (int j = 0; j < 10; j++) {
                                                if (packname.startsWith(PackageFilter.prefixes[j])) {
                                                    isFilter = true;
                                                    break;
                                                }
                                            }
                                            // 不属于过滤前缀的包，且在列表中未被标记时加入集合
                                            if (!isFilter) {
                                                for (int k = 0; k < whitelist.size(); k++) {
                                                    VirusEntry item = whitelist.get(k);
                                                    if (TextUtils.equals(item.packageName, packname) && !item.whitelisted) {
                                                        backdoors.add(item);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            ActivityManager activityManager = (ActivityManager) AppContextHolder.appContext.getSystemService(Context.ACTIVITY_SERVICE);
                            // Builds one record per package that has a running service, keyed by
                            // package name so each package appears once. Only processName is read
                            // later.
                            HashMap<String, ActivityManager.RunningAppProcessInfo> processes = new HashMap<>();
                            try {
                                // Asks for all running services. If this throws, the records
                                // already built are still checked below.
                                List<ActivityManager.RunningServiceInfo> runList = activityManager.getRunningServices(Integer.MAX_VALUE);
                                for (int p = 0; p < runList.size(); p++) {
                                    ActivityManager.RunningServiceInfo serviceInfo = runList.get(p);
                                    if (!processes.containsKey(serviceInfo.service.getPackageName())) {
                                        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
                                        info.pid = serviceInfo.pid;
                                        info.pkgList = new String[]{serviceInfo.service.getPackageName()};
                                        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE;
                                        info.processName = serviceInfo.service.getPackageName();
                                        processes.put(serviceInfo.service.getPackageName(), info);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Matches each running package against non-whitelisted list entries,
                            // then drops names that start with a filter prefix.
                            for (ActivityManager.RunningAppProcessInfo appProcess : new ArrayList<>(processes.values())) {
                                for (int k = 0; k < whitelist.size(); k++) {
                                    VirusEntry virusEntry = whitelist.get(k);
                                    if (TextUtils.equals(virusEntry.packageName, appProcess.processName) && !virusEntry.whitelisted) {
                                        String packname = virusEntry.packageName;
                                        boolean isFilter = false;
                                        for (int j = 0; j < 10; j++) {
                                            if (packname.startsWith(PackageFilter.prefixes[j])) {
                                                isFilter = true;
                                                break;
                                            }
                                        }
                                        if (!isFilter) {
                                            backdoors.add(virusEntry);
                                        }
                                    }
                                }
                            }
                        }
                        // A count of zero still replaces the placeholder.
                        pushMsgTxt = pushMsgTxt.replace("{{1004}}", "" + backdoors.size());
                    }

                    // 安装应用名称
                    if (pushMsgTxt.contains("{{1005}}")) {
                        // Only types 22002 and 22003 supply an app name. For other types, or an
                        // empty name, the placeholder stays and the scan moves to the next
                        // description.
                        if (pushMessage.getPushType() == 22002) {
                            String appName = PushConfigStore.getUninstallAppName();
                            if (!TextUtils.isEmpty(appName))
                                pushMsgTxt = pushMsgTxt.replace("{{1005}}", appName);
                        } else if (pushMessage.getPushType() == 22003) {
                            String appName = PushConfigStore.getInstallAppName();
                            if (!TextUtils.isEmpty(appName))
                                pushMsgTxt = pushMsgTxt.replace("{{1005}}", appName);
                        }
                    }

                    // 距上次清理的天数
                    if (pushMsgTxt.contains("{{1006}}")) {
                        // time stays 0 for types other than 11001, 11006, 11007 and 11008, so the
                        // day count is then measured from time zero.
                        long time = 0L;
                        // For each listed type, a stored last-run time of 0 falls back to the
                        // install time from ConfigPrefs.
                        if(pushMessage.getPushType() == 11001)
                             time = PushConfigStore.getLastCleanExecuteTime() == 0L ? ConfigPrefs.getNewUserInstallTime(): PushConfigStore.getLastCleanExecuteTime();
                        else if(pushMessage.getPushType() == 11007)
                             time = Prefs.getLong("key_last_duplicate_file_execute_time", 0L, "push_global_config_file") == 0L ? ConfigPrefs.getNewUserInstallTime() : Prefs.getLong("key_last_duplicate_file_execute_time", 0L, "push_global_config_file");
                        else if(pushMessage.getPushType() == 11006)
                             time = Prefs.getLong("key_last_big_file_execute_time", 0L, "push_global_config_file") == 0L ? ConfigPrefs.getNewUserInstallTime() : Prefs.getLong("key_last_big_file_execute_time", 0L, "push_global_config_file");
                        else if(pushMessage.getPushType() == 11008)
                             time = Prefs.getLong("key_last_video_execute_time", 0L, "push_global_config_file") == 0L ? ConfigPrefs.getNewUserInstallTime() : Prefs.getLong("key_last_video_execute_time", 0L, "push_global_config_file");
                        long times = System.currentTimeMillis() - time;
                        long days = TimeUnit.MILLISECONDS.toDays(times);
                        // Whole days are truncated. 10 hours gives 0, which is shown as 1, and 50
                        // hours gives 2.
                        if (days == 0) days = 1;
                        pushMsgTxt = pushMsgTxt.replace("{{1006}}", "" + days );
                    }

                    // 可节省垃圾大小
                    if (pushMsgTxt.contains("{{1007}}")) {
                        Random random=new Random();
                        long space = 0L;
                        // 条件满足时随机生成可节省大小
                        if (PermissionChecker.isAllowed()) {
                            // nextInt gives 0 to 104857599. That is smaller in magnitude than the
                            // divisor, so the remainder keeps the value unchanged, and space lands
                            // between 524288000 and 629145599.
                            space = random.nextInt(104857600) % -419430399 + 524288000;
                        }
                        // When the permission check fails, space stays 0 and the placeholder is
                        // left, which sends the scan to the next description.
                        if (space > 0L) {
                            String[] result = FormatUtils.getFormatSizeSource(space);
                            pushMsgTxt = pushMsgTxt.replace("{{1007}}", result[0] + result[1]);
                        }
                    }

                    // Disk usage ratio
                    if (pushMsgTxt.contains("{{1008}}")) {
                        long total = StorageInfo.getTotal();
                        long available = StorageInfo.getAvailable();
                        long last_clean_size = Prefs.getLong("key_last_clean_size" ,0l, "push_global_config_file");
                        long timeInterval = System.currentTimeMillis() - PushConfigStore.getLastCleanExecuteTime();
                        // Within five minutes of the last clean, the stored cleaned size is added
                        // back to the available space.
                        if(timeInterval < 5 * 60 * 1000)
                            available += last_clean_size;
                        long used = total - available;
                        if(used < 0)
                            used += last_clean_size;
                        // A total of 0 leaves the placeholder, which moves the scan on.
                        if (total != 0) {
                            // The division is done on longs before the double conversion, so the
                            // percent is truncated: 333 used of 1000 gives 33.
                            double rate = used * 100 / total;
                            pushMsgTxt = pushMsgTxt.replace("{{1008}}", String.valueOf((int) (rate)) + "%");
                        }
                    }

                    // Ram使用大小
                    if (pushMsgTxt.contains("{{1009}}")) {
                        // MemoryUtils reports megabytes. These are converted to bytes for
                        // FormatUtils, for example 2048 MB gives 2147483648.
                        long totalMem = MemoryUtils.getTotalMemory() * 1024L * 1024L;
                        long freeMem = MemoryUtils.getAvailableMemory() * 1024L * 1024L;
                        // The two returned strings are joined with no separator.
                        String[] usedSize = FormatUtils.getFormatSizeSource(totalMem - freeMem);
                        String ramDescriptionRatio = usedSize[0] + usedSize[1];

                        pushMsgTxt = pushMsgTxt.replace("{{1009}}", ramDescriptionRatio);
                    }


                    // 安装卸载APP名称
                    if (pushMsgTxt.contains("{{1010}}")) {
                        // Follows the same rule as {{1005}}: only types 22002 and 22003 can fill
                        // it.
                        if (pushMessage.getPushType() == 22002) {
                            String appName = PushConfigStore.getUninstallAppName();
                            if (!TextUtils.isEmpty(appName))
                                pushMsgTxt = pushMsgTxt.replace("{{1010}}", appName);
                        } else if (pushMessage.getPushType() == 22003) {
                            String appName = PushConfigStore.getInstallAppName();
                            if (!TextUtils.isEmpty(appName))
                                pushMsgTxt = pushMsgTxt.replace("{{1010}}", appName);
                        }
                    }
                } else {
                    // A null title becomes empty text, which has no placeholder and is accepted.
                    pushMsgTxt = "";
                }

                // 仍有未替换的占位符，尝试下一条文案
                if (pushMsgTxt.contains("{{")) {
                    i ++;
                    // When the last description also fails, the saved index becomes size - 1 so
                    // the next call starts again at 0. The description is cleared so the method
                    // returns early.
                    if(i == descriptions.size()) {
                        int pushId = pushMessage.getPushType();
                        Prefs.putInt(descriptions.size() - 1, "key_push_desc_index_by_push_id_" + pushId, "push_global_config_file");
                        // 没有可用的文案
                        pushDescription = null;
                    }
                    continue;
                } else {
                    // 保存index
                    pushDescription.setResolvedText(pushMsgTxt);
                    Prefs.putInt(i, "key_push_desc_index_by_push_id_" + pushMessage.getPushType(), "push_global_config_file");
                    if(pushMessage.flagged) {
                        pushRecord.uiStyleName = "default";
                    }else {
                        // The style name is "doc" plus the 1-based position: index 2 gives "doc3".
                        pushRecord.uiStyleName = i == -1 ? "default" : "doc" + (i + 1);
                    }
                    break;
                }
            }
        }else {
            // With no descriptions, the first description of the factory config for this push type
            // is used as it is. No placeholders are filled and no index is saved, and a null at
            // any step gives null.
            pushDescription = PushMessageFactory.createPushConfig(pushMessage.getPushType()) != null? PushMessageFactory.createPushConfig(pushMessage.getPushType()).getDescriptions() != null
                    ?(PushMessageFactory.createPushConfig(pushMessage.getPushType()).getDescriptions().size() > 0 ? PushMessageFactory.createPushConfig(pushMessage.getPushType()).getDescriptions().get(0)
                            : null):null: null;
        }

        if (null == pushDescription) {
            Logger.debugJoined("TAG_PushMgr", "没有获取到对应的文案");
            return;
        }

        // The title comes from the description's button text.
        pushMsgTitle = pushDescription.getButtonText();
        uiStyle = R.layout.notification_push_big_01;//默认使用这个

        List<Integer> uiStyleList = pushMessage.getUiStyles();
        if(uiStyleList == null || uiStyleList.size() == 0) {
            pushRecord.uiName = PushStatisticsHelper.getUiName(-1);
        }else {
            Map<Integer, Integer> uiStyleMap = null;
            Integer id = null;
            // Takes the first style id that has a map in IconResources.pushIconMap and skips ids
            // without one.
            for (int i = 0; i < uiStyleList.size(); i++) {
                id = uiStyleList.get(i);
                uiStyleMap = (Map<Integer, Integer>) IconResources.pushIconMap.get(id);
                if (uiStyleMap == null) {
                    continue;
                }
                // Flagged messages record the default UI name even when a style matched.
                if(pushMessage.flagged) {
                    pushRecord.uiName = PushStatisticsHelper.getUiName(-1);
                }else {
                    pushRecord.uiName = PushStatisticsHelper.getUiName(id);
                }
                break;
            }
            // The map is null here only when no id matched, because a null map always continues
            // the loop.
            if (uiStyleMap != null) {
                // The message's push style selects the layout within the map. A missing entry
                // keeps the default layout, and pushStyleName is "default" either way.
                Integer resultStyle = uiStyleMap.get(pushMessage.getPushStyle());
                pushRecord.pushStyleName = "default";
                if (resultStyle == null) {
                    Logger.debugJoined("TAG_PushMgr", "没找到对应的pushStyle，使用默认 notification_push_big_01");
                    pushRecord.pushStyleName = "default";
                    uiStyle = R.layout.notification_push_big_01;
                } else {
                    uiStyle = resultStyle;
                }
            } else {
                Logger.debugJoined("TAG_PushMgr", "没找到对应的UIStyle，使用默认 notification_push_big_01");
                pushRecord.uiName = PushStatisticsHelper.getUiName(-1);
            }
        }

        // The notification text is the description's content. The resolved title is kept only on
        // the description through setResolvedText.
        pushMsgTxt = pushDescription.getContent();
        List<Integer> smallIconStyleList = pushMessage.getIconStyles();
        if(smallIconStyleList == null || smallIconStyleList.size() == 0) {
            smallIconRsId = IconResources.getIconResource(pushMessage);
        }else {
            Map<Integer, Integer> smallIconStyleMap = null;
            int fixedIconRsId = 0;
            Integer id = null;
            for (int i = 0; i < smallIconStyleList.size(); i++) {
                id = smallIconStyleList.get(i);
                // 安装、卸载类推送使用固定icon
                if(id == 2001 && (pushMessage.getPushType() == 22002 || pushMessage.getPushType() == 22003)) {
                    pushRecord.iconName = PushStatisticsHelper.getIconName(-1);
                    fixedIconRsId = R.drawable.ic_push_fc_13;
                    break;
                }
                smallIconStyleMap = (Map<Integer, Integer>) IconResources.iconMap.get(id);
                if (smallIconStyleMap == null) {
                    continue;
                }
                if(pushMessage.flagged) {
                    pushRecord.iconName = PushStatisticsHelper.getIconName(-1);
                }else {
                    pushRecord.iconName = PushStatisticsHelper.getIconName(id);
                }
                break;
            }
            if (fixedIconRsId != 0) {
                smallIconRsId = fixedIconRsId;
            } else if (smallIconStyleMap != null) {
                // This map is keyed by push type, unlike the UI map, which is keyed by push style.
                Integer resultStyle = smallIconStyleMap.get(pushMessage.getPushType());
                if (resultStyle == null) {
                    Logger.debugJoined("TAG_PushMgr", pushMessage.getPushType() + " 未找到对应的icon，使用 default icon");
                    pushRecord.iconName = PushStatisticsHelper.getIconName(-1);
                    smallIconRsId = IconResources.getIconResource(pushMessage);
                } else {
                    smallIconRsId = resultStyle;
                }
            } else {
                Logger.debugJoined("TAG_PushMgr", pushMessage.getPushType() + " 未找到该pushId的icon，使用 default icon");
                pushRecord.iconName = PushStatisticsHelper.getIconName(-1);
                smallIconRsId = IconResources.getIconResource(pushMessage);
            }
        }


        pushRecord.content = pushMsgTxt;
        pushRecord.title = pushMsgTitle;
        pushRecord.iconResource = smallIconRsId;
        pushRecord.layoutResource = uiStyle;
        // Attached last, so the old record is replaced only once every field is set.
        pushMessage.pushRecord = pushRecord;
    }

    public final void updateIndex() {
        // Saves the cycle count minus one, so a count of 5 saves 4 and a count of 0 saves -1. A
        // count of -1 would give -2, and lower counts give less, and both are forced to -1. The
        // saved index is therefore never below -1.
        int cycleCount = getCycleCount() - 1;
        if(cycleCount == -2) {
            Logger.debugJoined("TAG_PushMgr","熄屏后拉取到了配置，并且更新了大循环的个数，强制初始化index");
            cycleCount = -1;
        }else if(cycleCount < -2){
            Logger.errorJoined("TAG_PushMgr","如果走到这里，那么出现了不可预知的问题，强制初始化index");
            cycleCount = -1;
        }
        saveIndex(cycleCount);
    }

    public abstract int[] getPushIds();

    public abstract int getCycleCount();

    /**
     * Receives the value derived in updateIndex, which is -1 or higher.
     */
    public abstract void saveIndex(int index);

}
