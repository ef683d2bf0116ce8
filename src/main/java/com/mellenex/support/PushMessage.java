/*
 * Holds one push configuration mapped from JSON keys, and decides in shouldShowPush whether that
 * push may be shown now. The check first needs selfInterval minutes since this push type was last
 * shown. For known types it then needs lastUseInterval minutes since the matching feature last
 * ran, with times read from Prefs in push_global_config_file. Types 11006, 11007 and 11008 also
 * need PermissionChecker.isGranted(), and types 22001, 22002, 22003 and 22007 must appear in the
 * special scene list from PushConfigStore. Any other type passes once the self interval is met,
 * and each refusal writes a debug log under TAG_PushMgr giving the reason.
 */
package com.mellenex.support;

import com.fendalia.app.pu.model.PushRecord;
import com.fendalia.lib.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PushMessage implements PushItem {

    /**
     * 推送类型
     */
    @JsonKey("push_type")
    private int pushType;

    /**
     * 推送样式
     */
    @JsonKey("push_style")
    private int pushStyle;

    /**
     * 文案描述
     */
    @JsonKey("push_desc")
    private List<PushDescription> descriptions;

    /**
     * ui样式
     */
    @JsonKey("push_ui_style")
    private List<Integer> uiStyles;

    /**
     * 图标样式
     */
    @JsonKey("push_icon_style")
    private List<Integer> iconStyles;

    /**
     * 距离上次弹出该push的最小时间间隔，单位为分钟
     */
    @JsonKey("push_self_interval")
    private long selfInterval = -1;

    /**
     * 上次使用时间间隔，单位为分钟
     */
    @JsonKey("last_use_interval")
    private long lastUseInterval = -1;

    /**
     * push停留时间
     */
    @JsonKey("push_stay_time")
    private long stayTime = -1;

    /**
     * Starts at -1 unless assigned; getFeatureFlag and setFeatureFlag read and write it directly.
     */
    @JsonKey("feature_ex1")
    private int featureFlag = -1;

    /**
     * 扩展字段
     */
    @JsonKey("ex2")
    private int extraCode2;

    /**
     * Marked transient, so Java serialization leaves it out; nothing in this class reads or writes
     * it.
     */
    public transient PushRecord pushRecord;

    /**
     * 备注说明：是否已经被flag标记过
     */
    public boolean flagged = false;


    /**
     * Returns true only when every check for this push type passes. The result depends on the
     * current clock and on times other code has stored in Prefs, so two calls can give different
     * answers.
     */
    public final boolean shouldShowPush() {
        boolean allowed = false;
        int pushType = this.pushType;
        long currentTime = System.currentTimeMillis();
        // 读取静态字段以触发 PushConfigStore 的初始化
        HashMap<String, Integer> idMap = PushConfigStore.pushIdsByType;
        // The per-type key, for example key_last_push_time_by_id_11003, reads 0 when this type was
        // never recorded, which makes deltaMs the whole current epoch time so the self-interval
        // check passes.
        long lastPushTime = Prefs.getLong("key_last_push_time_by_id_" + pushType, 0L, "push_global_config_file");
        long deltaMs = currentTime - lastPushTime;
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // selfInterval is in minutes: 30 gives 1,800,000 ms. The default -1 gives -60,000 ms, so
        // an unset interval passes unless the stored time lies more than a minute ahead of the
        // clock. TimeUnit saturates at Long.MAX_VALUE instead of overflowing.
        long requiredDelayMs = timeUnit.toMillis(this.selfInterval);

        String logMessage;

        // Only a strictly smaller gap blocks, so a gap exactly equal to the interval is allowed.
        if (deltaMs < requiredDelayMs) {
            Logger.debugJoined("TAG_PushMgr", StringFormatter.concat("距离上次push仅隔：", deltaMs, " "),
                    AnalyticsHelper.concatPushType(pushType, " 不弹出"));
            allowed = false;
        } else {
            // Each known type compares the time since its own feature last ran with
            // lastUseInterval, also converted from minutes. A missing execute time reads as 0, so
            // that check passes.
            switch (pushType) {
                case 11001: {
                    // Types 11001 and 22007 take the last run time from
                    // PushConfigStore.getLastCleanExecuteTime() instead of a Prefs key read here.
                    long elapsed = System.currentTimeMillis() - PushConfigStore.getLastCleanExecuteTime();
                    long interval = timeUnit.toMillis(this.lastUseInterval);
                    // Greater or equal allows, the same boundary rule as the self-interval check.
                    if (elapsed >= interval) {
                        allowed = true;
                    } else {
                        logMessage = AnalyticsHelper.buildLogMessage(
                                SpanUtils.builderWithLong("距离上次清理：", elapsed, "ms 间隔值：").append(interval).append("ms，"),
                                pushType,
                                " 不弹出"
                        );
                        Logger.debugJoined("TAG_PushMgr", logMessage);
                        allowed = false;
                    }
                    break;
                }
                case 11003: {
                    long timeSinceLastVirusScan = System.currentTimeMillis()
                            - Prefs.getLong("key_last_virus_scan_execute_time", 0L, "push_global_config_file");
                    long scanIntervalNew = timeUnit.toMillis(this.lastUseInterval);
                    // Example: lastUseInterval 60 gives 3,600,000 ms. A scan 20 minutes ago
                    // (1,200,000 ms) is below that, so the push is refused and the log shows both
                    // values.
                    if (timeSinceLastVirusScan >= scanIntervalNew) {
                        allowed = true;
                    } else {
                        String logText = AnalyticsHelper.buildLogMessage(
                                SpanUtils.builderWithLong("距离上病毒扫描：", timeSinceLastVirusScan, "ms 间隔值：").append(scanIntervalNew).append("ms，"),
                                pushType,
                                " 不弹出"
                        );
                        Logger.debugJoined("TAG_PushMgr", logText);
                        allowed = false;
                    }
                    break;
                }
                case 11006: {
                    long elapsedMsSinceLastClean = System.currentTimeMillis()
                            - Prefs.getLong("key_last_big_file_execute_time", 0L, "push_global_config_file");
                    long lastBigCleanIntervalMs = timeUnit.toMillis(this.lastUseInterval);
                    // 11006, 11007 and 11008 also need PermissionChecker.isGranted(). The interval
                    // is checked first, so the permission message only logs once the interval has
                    // passed.
                    if (elapsedMsSinceLastClean < lastBigCleanIntervalMs) {
                        String logMsg2 = AnalyticsHelper.buildLogMessage(
                                SpanUtils.builderWithLong("距离上次清理大文件：", elapsedMsSinceLastClean, "ms 间隔值：").append(lastBigCleanIntervalMs).append("ms，"),
                                pushType,
                                " 不弹出"
                        );
                        Logger.debugJoined("TAG_PushMgr", logMsg2);
                        allowed = false;
                    } else if (!PermissionChecker.isGranted()) {
                        Logger.debugJoined("TAG_PushMgr", "没有权限，不弹出：" + pushType);
                        allowed = false;
                    } else {
                        allowed = true;
                    }
                    break;
                }
                // Same order as 11006, interval first and permission second, using the
                // duplicate-file execute time.
                case 11007: {
                    long diff = System.currentTimeMillis()
                            - Prefs.getLong("key_last_duplicate_file_execute_time", 0L, "push_global_config_file");
                    long intervalDuplicate = timeUnit.toMillis(this.lastUseInterval);
                    if (diff < intervalDuplicate) {
                        String logMessage2 = AnalyticsHelper.buildLogMessage(
                                SpanUtils.builderWithLong("距离上次清理重复文件：", diff, "ms 间隔值：").append(intervalDuplicate).append("ms，"),
                                pushType,
                                " 不弹出"
                        );
                        Logger.debugJoined("TAG_PushMgr", logMessage2);
                        allowed = false;
                    } else if (!PermissionChecker.isGranted()) {
                        Logger.debugJoined("TAG_PushMgr", "没有权限，不弹出：" + pushType);
                        allowed = false;
                    } else {
                        allowed = true;
                    }
                    break;
                }
                // Same interval-then-permission pattern, using the video execute time.
                case 11008: {
                    long elapsed = System.currentTimeMillis()
                            - Prefs.getLong("key_last_video_execute_time", 0L, "push_global_config_file");
                    long minClickInterval = timeUnit.toMillis(this.lastUseInterval);
                    if (elapsed < minClickInterval) {
                        logMessage = AnalyticsHelper.buildLogMessage(
                                SpanUtils.builderWithLong("距离上次清理视屏：", elapsed, "ms 间隔值：").append(minClickInterval).append("ms，"),
                                pushType,
                                " 不弹出"
                        );
                        Logger.debugJoined("TAG_PushMgr", logMessage);
                        allowed = false;
                    } else if (!PermissionChecker.isGranted()) {
                        Logger.debugJoined("TAG_PushMgr", "没有权限，不弹出：" + pushType);
                        allowed = false;
                    } else {
                        allowed = true;
                    }
                    break;
                }
                // 11009 and 11010 check only the interval; no permission is needed.
                case 11009: {
                    long time = System.currentTimeMillis()
                            - Prefs.getLong("key_last_photo_clean_execute_time", 0L, "push_global_config_file");
                    long interval = timeUnit.toMillis(this.lastUseInterval);
                    if (time < interval) {
                        String logMessage3 = AnalyticsHelper.buildLogMessage(
                                SpanUtils.builderWithLong("距离上次清理：", time, "ms 间隔值：").append(interval).append("ms，"),
                                pushType,
                                " 不弹出"
                        );
                        Logger.debugJoined("TAG_PushMgr", logMessage3);
                        allowed = false;
                    } else {
                        allowed = true;
                    }
                    break;
                }
                case 11010: {
                    long timePassed = System.currentTimeMillis()
                            - Prefs.getLong("key_last_photo_compress_execute_time", 0L, "push_global_config_file");
                    long msInterval = timeUnit.toMillis(this.lastUseInterval);
                    if (timePassed < msInterval) {
                        StringBuilder stringBuilder = SpanUtils.builderWithLong("距离上次压缩：", timePassed, "ms 间隔值：");
                        stringBuilder.append(msInterval).append("ms，");
                        String builtLogMessage = AnalyticsHelper.buildLogMessage(
                                stringBuilder,
                                pushType,
                                " 不弹出"
                        );
                        Logger.debugJoined("TAG_PushMgr", builtLogMessage);
                        allowed = false;
                    } else {
                        allowed = true;
                    }
                    break;
                }
                case 22001:
                case 22002:
                case 22003: {
                    String executeTimeKey;
                    String intervalLabel;
                    String closedMessage;
                    // Only the Prefs key, the log label and the closed message differ among these
                    // three types; the rest of the case is shared.
                    if (pushType == 22001) {
                        executeTimeKey = "key_last_wifi_safe_execute_time";
                        intervalLabel = "距离上次Wifi扫描：";
                        closedMessage = "22001开关关闭，不弹 push";
                    } else if (pushType == 22002) {
                        executeTimeKey = "key_last_residual_execute_time";
                        intervalLabel = "距离上次卸载残留：";
                        closedMessage = "22002开关关闭，不弹 push";
                    } else {
                        executeTimeKey = "key_last_install_execute_time";
                        intervalLabel = "距离上次安装清理：";
                        closedMessage = "22003开关关闭，不弹 push";
                    }

                    // 该类型需在服务器下发的特殊场景列表中才允许弹出
                    int[] specialPushIds = PushConfigStore.getSpecialSceneIds();
                    boolean isOpen = false;
                    // A null list counts as closed, the same as a list without this type.
                    if (specialPushIds != null) {
                        for (int i = 0; i < specialPushIds.length; i++) {
                            // The search stops at the first match, so duplicate entries in the
                            // list change nothing.
                            if (pushType == specialPushIds[i]) {
                                isOpen = true;
                                break;
                            }
                        }
                    }
                    if (!isOpen) {
                        Logger.debugJoined("TAG_PushMgr", closedMessage);
                        allowed = false;
                        // Leaves the switch with allowed false, skipping the interval check.
                        break;
                    }

                    long timeInMillis = System.currentTimeMillis()
                            - Prefs.getLong(executeTimeKey, 0L, "push_global_config_file");
                    long lastUseIntervalTime = TimeUnit.MINUTES.toMillis(this.lastUseInterval);
                    if (timeInMillis >= lastUseIntervalTime) {
                        allowed = true;
                    } else {
                        String logMessage2 = AnalyticsHelper.buildLogMessage(
                                SpanUtils.builderWithLong(intervalLabel, timeInMillis, "ms 间隔值：").append(lastUseIntervalTime).append("ms，"),
                                pushType,
                                " 不弹出"
                        );
                        Logger.debugJoined("TAG_PushMgr", logMessage2);
                        allowed = false;
                    }
                    break;
                }
                // Logs the whole scene list before searching it, so this type writes a debug line
                // on every call that gets past the self interval, even when it is then allowed.
                case 22007: {
                    boolean isSpecialFunctionOpen = false;
                    String logMsg;
                    int[] scenes;
                    scenes = PushConfigStore.getSpecialSceneIds();
                    logMsg = "isSpecialFunctionOpen: " + Arrays.toString(scenes);
                    Logger.debugJoined("TAG_PushMgr", logMsg);
                    if (scenes != null) {
                        for (int i = 0; i < scenes.length; i++) {
                            if (pushType == scenes[i]) {
                                isSpecialFunctionOpen = true;
                                break;
                            }
                        }
                    }
                    if (!isSpecialFunctionOpen) {
                        Logger.debugJoined("TAG_PushMgr", AnalyticsHelper.concatPushType(pushType, "开关关闭，不弹 push"));
                        allowed = false;
                    } else {
                        // Uses the same clean-time source as 11001.
                        long timeDiff = System.currentTimeMillis() - PushConfigStore.getLastCleanExecuteTime();
                        long requiredInterval = TimeUnit.MINUTES.toMillis(this.lastUseInterval);
                        if (timeDiff >= requiredInterval) {
                            allowed = true;
                        } else {
                            logMsg = AnalyticsHelper.buildLogMessage(
                                    SpanUtils.builderWithLong("距离上次清理：", timeDiff, "ms 间隔值：").append(requiredInterval).append("ms，"),
                                    pushType,
                                    " 不弹出"
                            );
                            Logger.debugJoined("TAG_PushMgr", logMsg);
                            allowed = false;
                        }
                    }
                    break;
                }
                // Types not listed, including any unknown value, are allowed as soon as the self
                // interval has passed.
                default:
                    allowed = true;
            }
        }
        return allowed;
    }

    public final int getFeatureFlag() {
        return this.featureFlag;
    }

    /**
     * List getters hand back the stored lists themselves, not copies, so changes made by the
     * caller show up in this object.
     */
    public final List<Integer> getIconStyles() {
        return this.iconStyles;
    }

    public final long getLastUseInterval() {
        return this.lastUseInterval;
    }

    public final List<PushDescription> getDescriptions() {
        return this.descriptions;
    }

    public final int getPushType() {
        return this.pushType;
    }

    public final long getStayTime() {
        return this.stayTime;
    }

    public final int getPushStyle() {
        return this.pushStyle;
    }

    /**
     * In minutes, as shouldShowPush reads it; -1 unless assigned.
     */
    public final long getSelfInterval() {
        return this.selfInterval;
    }

    public final List<Integer> getUiStyles() {
        return this.uiStyles;
    }

    public final void setFeatureFlag(int n) {
        this.featureFlag = n;
    }

    public final void setIconStyles(List<Integer> list) {
        this.iconStyles = list;
    }

    public final void setLastUseInterval(long l) {
        this.lastUseInterval = l;
    }

    public final void setDescriptions(List<PushDescription> list) {
        this.descriptions = list;
    }

    public final void setPushType(int n) {
        this.pushType = n;
    }

    public final void setStayTime(long l) {
        this.stayTime = l;
    }

    /**
     * Sets pushStyle to the fixed value 1002; the class has no other setter for pushStyle.
     */
    public final void markStyleAsV2() {
        this.pushStyle = 1002;
    }

    public final void setSelfInterval(long l) {
        this.selfInterval = l;
    }

    /**
     * The raw ArrayList is stored as List<Integer> without checking element types, so a
     * non-Integer element only fails when it is read as Integer.
     */
    public final void setUiStyles(ArrayList arrayList) {
        this.uiStyles = arrayList;
    }


}
