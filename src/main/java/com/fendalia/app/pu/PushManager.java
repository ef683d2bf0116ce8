/*
 * Decides which push message to show and posts it as a system notification, with an optional
 * full-screen popup activity. sendPushByCycle and sendPushById broadcast within the app's package.
 * PushActionReceiver stores pushType and triggerScene in static fields, then calls dispatchPush.
 * dispatchPush either walks the cycle config's id list or looks up one id, and hands the chosen
 * message to showPush. showPush posts it through postNotification on the importance channel and
 * may schedule a LowPushTask that re-posts it on the low channel after its stay time. Cancel
 * broadcasts from the close button or a swipe-away clear pendingModel and stop any scheduled
 * re-post.
 */
package com.fendalia.app.pu;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ludashi.clean.R;
import com.mellenex.support.Prefs;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.SpanUtils;
import com.mellenex.support.AttributionUtils;
import com.mellenex.support.AnalyticsReporter;
import com.mellenex.support.ConfigPrefs;
import com.mellenex.support.IconLoader;
import com.mellenex.support.IconResources;
import com.mellenex.support.JsonMapper;
import com.mellenex.support.PushNotificationHelper;
import com.mellenex.support.PendingIntentHelper;
import com.mellenex.support.PushCycleConfig;
import com.mellenex.support.PushConfigStore;
import com.mellenex.support.PushGuard;
import com.mellenex.support.PushMessage;
import com.mellenex.support.PushSceneConfig;
import com.mellenex.support.PushStatisticsHelper;
import com.mellenex.support.RomDetector;
import com.mellenex.support.StringFormatter;
import com.fendalia.app.SplashActivity;
import com.fendalia.app.ad.AdManager;
import com.fendalia.app.fc.ui.FC11VirusScanActivity;
import com.fendalia.app.fc.ui.FC12ResidualAndInstallActivity;
import com.fendalia.app.fc.ui.FC1JunkCleanActivity;
import com.fendalia.app.fc.ui.FC7DuplicationFileActivity;
import com.fendalia.app.fc.ui.FC8BigFileActivity;
import com.fendalia.app.fc.ui.FC9VideoCleanActivity;
import com.fendalia.app.fc.ui.photo.FC14PhotoClearMainActivity;
import com.fendalia.app.fc.ui.photo.FC15PhotoCompressActivity;
import com.fendalia.app.main.MainActivity;
import com.fendalia.app.pu.model.PushRecord;
import com.fendalia.app.push.ImitateNotificationActivity;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.utils.ActivityMonitor;
import com.fendalia.lib.utils.ThreadUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PushManager {

    /**
     * Handles the five package-scoped actions built by this class's helpers and by
     * broadcastActivityShow. Each branch writes shared static state before calling back into
     * PushManager.
     */
    public static class PushActionReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // The action may be null. Comparing against the literal first means a null action
            // matches no branch and the receiver does nothing.
            String action = intent.getAction();
            if ("com.ludashi.clean.ACTION_PUSH_BY_CYCLE".equals(action)) {
                // pushType and triggerScene are stored statically rather than passed along,
                // because dispatchPush, showPush and postNotification read these fields. They must
                // be set before dispatchPush runs. A missing type extra defaults to 0, the cycle
                // config.
                PushManager.pushType = intent.getIntExtra("key_push_type", 0);
                PushManager.triggerScene = intent.getStringExtra("key_trigger_scene");
                PushManager.dispatchPush(-1, intent.getBooleanExtra("key_push_scene", false));
            } else if ("com.ludashi.clean.ACTION_PUSH_BY_ID".equals(action)) {
                // A missing id extra gives -1, which makes dispatchPush walk the cycle instead of
                // looking up one model. A missing type extra defaults to 3, which selects the
                // scene config.
                int modelId = intent.getIntExtra("key_model_id", -1);
                PushManager.pushType = intent.getIntExtra("key_push_type", 3);
                PushManager.triggerScene = intent.getStringExtra("key_trigger_scene");
                PushManager.dispatchPush(modelId, intent.getBooleanExtra("key_push_scene", false));
            } else if ("com.ludashi.clean.ACTION_CANCEL".equals(action)) {
                // Clearing pendingModel stops the screen-off logic in dispatchPush from treating
                // this push as still pending.
                PushManager.pendingModel = null;
                int modelId = intent.getIntExtra("key_model_id", -1);
                // -1 means the intent carried no id, so there is no notification to cancel.
                if (modelId == -1) {
                    Logger.debugJoined("TAG_PushMgr",
                            "\u672a\u627e\u5230\u5bf9\u5e94\u7684 push model\uff0c\u65e0\u6cd5\u6267\u884c\u53d6\u6d88\u64cd\u4f5c");
                    return;
                }
                // buildCancelIntent sets this flag to true for both the close button and the
                // delete intent. The parcelled PushRecord is put back onto the looked-up model
                // before the close is reported.
                if (intent.getBooleanExtra("key_need_statistics", false)) {
                    PushMessage pushModel = PushConfigStore.getPushModel(modelId);
                    pushModel.pushRecord = (PushRecord) intent.getParcelableExtra("key_ui_element");
                    PushStatisticsHelper.reportPushConfigAction(pushModel, "_close", "system");
                }
                Logger.debugJoined("TAG_PushMgr", SpanUtils.concatInt("\u53d6\u6d88\u81ea\u52a8\u6536\u56de\uff1a", modelId));
                // Created lazily here too, because a cancel broadcast can arrive in a process
                // where dispatchPush has not yet run.
                if (PushManager.notificationManager == null) {
                    PushManager.notificationManager = NotificationManagerCompat.from(AppContextHolder.appContext);
                }
                // The id comes from buildCancelIntent, which stores getPushType().
                // postNotification uses that same value as the notification id, so this removes
                // the matching notification.
                PushManager.notificationManager.cancel(modelId);
                // Stops a LowPushTask that is still pending, so the dismissed push is not
                // re-posted on the low channel later.
                PushManager.cancelScheduled(modelId);
            } else if ("com.ludashi.clean.ACTION_CANCEL_SHRINK".equals(action)) {
                // Unlike ACTION_CANCEL, this only drops the pending state and the scheduled
                // re-post. It does not cancel the notification itself.
                PushManager.pendingModel = null;
                PushManager.cancelScheduled(intent.getIntExtra("key_model_id", -1));
            } else if ("com.ludashi.clean.action_is_activity_show".equals(action)) {
                // Sent by broadcastActivityShow. dispatchPush reads this flag on its screen-off
                // path to decide whether to skip the next cycle push.
                PushManager.isActivityShowing = intent.getBooleanExtra("key_is_activity_show", false);
                if (PushManager.isActivityShowing) {
                    PushConfigStore.isPlusEnabled();
                }
                PushManager.pendingModel = null;
            }
        }
    }

    /**
     * Receives broadcasts and performs no work.
     */
    public static class EmptyReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
        }
    }

    /** Re-posts the notification on the low priority channel once its stay time has passed. */
    public static class LowPushTask implements Runnable {
        /**
         * The message to re-post. It is captured when scheduleLowPriorityPush creates the task.
         */
        public final PushMessage model;

        public LowPushTask(PushMessage pushMessage) {
            this.model = pushMessage;
        }

        @Override
        public final void run() {
            // Posting with the same notification id replaces the importance-channel notification
            // with the low-channel version.
            PushMessage pushMessage = this.model;
            PushManager.postNotification(pushMessage, "push_low_id", "push_low_name");
            // Resetting the entry to null marks that no task is pending for this push type, so
            // scheduleLowPriorityPush may schedule again.
            PushManager.scheduledTasks.put(pushMessage.getPushType(), null);
        }
    }

    /**
     * Compared against "one_signal" in postNotification. That value switches the click source and
     * the show statistics to "from_fcm".
     */
    public static String triggerScene = "";
    /**
     * The last message given to showPush. Every cancel and activity-show broadcast resets it to
     * null.
     */
    public static PushMessage pendingModel;
    /**
     * The config chosen by the latest dispatchPush call: the cycle config for type 0, the scene
     * config for type 3, and null for any other type.
     */
    public static com.mellenex.support.PushManager cycleManager;
    /**
     * Created lazily from the application context by dispatchPush or by the cancel branch of the
     * receiver.
     */
    public static NotificationManagerCompat notificationManager;
    /**
     * Maps a push type id (an autoboxed Integer) to its pending LowPushTask. A missing or null
     * entry means nothing is scheduled.
     */
    public static final HashMap scheduledTasks = new HashMap<>();
    /**
     * Set from the activity-show broadcast. dispatchPush resets it after skipping one screen-on
     * push.
     */
    public static boolean isActivityShowing = false;
    /**
     * Holds the screenOff value of the last cycle push shown. It is cleared when PushGuard refuses
     * a cycle push.
     */
    public static boolean pendingPushFlag = false;
    /**
     * 0 selects the cycle config and 3 the scene config. Both showPush and postNotification read
     * it to treat cycle pushes differently.
     */
    public static int pushType = 0;

    /**
     * With modelId -1, picks the next showable message from the current config's cycle. Otherwise
     * shows the given model if the guard and the model allow it. screenOff comes from the
     * key_push_scene extra and changes both the repeat-suppression logic and the low-priority
     * re-post.
     */
    public static void dispatchPush(int modelId, boolean screenOff) {
        if (notificationManager == null) {
            notificationManager = NotificationManagerCompat.from(AppContextHolder.appContext);
        }
        int type = pushType;
        PushMessage pushMessage = null;
        com.mellenex.support.PushManager config;
        // The configs are lazy singletons. Creation is synchronized on the class so that
        // concurrent dispatches build only one instance.
        if (type == 0) {
            synchronized (PushCycleConfig.class) {
                if (PushCycleConfig.INSTANCE == null) {
                    PushCycleConfig.INSTANCE = new PushCycleConfig();
                }
            }
            config = PushCycleConfig.INSTANCE;
        } else if (3 == type) {
            synchronized (PushSceneConfig.class) {
                if (PushSceneConfig.INSTANCE == null) {
                    PushSceneConfig.INSTANCE = new PushSceneConfig();
                }
            }
            config = PushSceneConfig.INSTANCE;
        } else {
            config = null;
        }
        cycleManager = config;
        HashMap<String, Integer> idsByType = PushConfigStore.pushIdsByType;
        // The screen-off rules apply only to cycle pushes, and only when the key_sc_off_enable
        // value passes checkUploadPolicy.
        if (AttributionUtils.checkUploadPolicy(Prefs.getInt(0, "key_sc_off_enable", "push_global_config_file"), "TAG_PushMgr", "\u7184\u5c4fpush") && pushType == 0) {
            if (screenOff) {
                // A screen-off push arrived while an activity push is still showing, so this one
                // is dropped to avoid stacking another push on top.
                if (isActivityShowing) {
                    Logger.debugJoined("TAG_PushMgr", "\u6709\u672a\u5904\u7406\u7684 Activity push\uff0c \u8fd9\u6b21\u4e0d\u5f39\u51fa");
                    return;
                } else if (cycleManager != null && pendingModel != null && pendingPushFlag && PushGuard.isPushReady(null)) {
                    cancelScheduled(pendingModel.getPushType());
                    cycleManager.updateIndex();
                    Logger.debugJoined("TAG_PushMgr", "\u7184\u5c4f\u72b6\u6001\uff0c\u7184\u5c4f\u65f6\u5019\u5f39\u4e86\uff0c\u6ca1\u51faActivity\uff0c\u91cd\u65b0\u5f39\u4e00\u6b21");
                }
            } else if (isActivityShowing) {
                Logger.debugJoined("TAG_PushMgr", "\u4eae\u5c4f\u72b6\u6001\uff0c\u7184\u5c4f\u65f6\u5019\u5df2\u7ecf\u5f39\u51faActivity\uff0c \u8fd9\u6b21\u4e0d\u5f39\u51fa");
                isActivityShowing = false;
                return;
            } else if (cycleManager != null && pendingModel != null && pendingPushFlag && PushGuard.isPushReady(null)) {
                cancelScheduled(pendingModel.getPushType());
                cycleManager.updateIndex();
                Logger.debugJoined("TAG_PushMgr", "\u7184\u5c4f\u65f6\u5019\u5f39\u4e86\uff0c\u6ca1\u51faActivity\uff0c\u91cd\u65b0\u5f39\u4e00\u6b21");
            }
        }
        // -1 makes the walk below start at index 0 whenever no earlier position applies.
        int lastIndex = -1;
        if (modelId == -1) {
            // A null argument asks PushGuard for the global readiness check. When it refuses,
            // pendingPushFlag is cleared so a later dispatch does not treat an older push as
            // pending.
            if (!PushGuard.isPushReady(null)) {
                pendingPushFlag = false;
                return;
            }
            com.mellenex.support.PushManager pushBaseConfig = cycleManager;
            // The freshly read ids are stored on the config's pushIds field. The rest of the walk
            // reads the field.
            int[] pushIds = pushBaseConfig.getPushIds();
            pushBaseConfig.pushIds = pushIds;
            if (pushIds == null || pushIds.length == 0) {
                Logger.debugJoined("TAG_PushMgr", "\u5faa\u73af\u91cc\u9762\u6ca1\u6709\u5143\u7d20\uff01");
            } else {
                // When the stored count equals the last position, a full round is done and
                // lastIndex stays -1. Example: with 4 ids, a count of 3 restarts the walk at 0,
                // while a count of 1 starts it at 2.
                int cycleCount = pushBaseConfig.getCycleCount();
                if (cycleCount == pushBaseConfig.pushIds.length - 1) {
                    Logger.debugJoined("TAG_PushMgr", "\u4e00\u8f6e\u5faa\u73af\u5b8c\u6bd5\uff0c\u91cd\u7f6eindex");
                } else {
                    lastIndex = cycleCount;
                }
                // walk the cycle once, starting after the last shown index
                int index = (lastIndex + 1) % pushBaseConfig.pushIds.length;
                int startIndex = index;
                // The do-while visits each index at most once. Example: with 4 ids starting at 2,
                // it checks 2, 3, 0, 1 and stops on returning to 2. Ids with no local model or
                // with shouldShowPush false are skipped, and the first match is saved with
                // saveIndex.
                do {
                    int id = pushBaseConfig.pushIds[index];
                    PushMessage pushModel = PushConfigStore.getPushModel(id);
                    if (pushModel == null) {
                        Logger.debugJoined("TAG_PushMgr", StringFormatter.concatIntText(id, " \u672c\u5730\u6570\u636e\u4e5f\u4e3a\u7a7a"));
                        index = (index + 1) % pushBaseConfig.pushIds.length;
                    } else {
                        if (pushModel.shouldShowPush()) {
                            Logger.debugJoined("TAG_PushMgr", SpanUtils.concatInt("\u8bbe\u7f6eindex = ", index));
                            pushBaseConfig.saveIndex(index);
                            pushMessage = pushModel;
                            break;
                        }
                        index = (index + 1) % pushBaseConfig.pushIds.length;
                    }
                } while (index != startIndex);
            }
            // When no id qualifies, nothing is shown and pendingPushFlag keeps its old value.
            if (pushMessage == null) {
                Logger.debugJoined("TAG_PushMgr", "\u5faa\u73af\u7ed3\u675f\u672a\u627e\u5230\u9700\u8981push\u6a21\u578b\uff0c\u65e0\u6cd5\u5f39\u51fa");
            } else {
                // The message is passed to the config type's static buildPushContent before it is
                // shown.
                com.mellenex.support.PushManager.buildPushContent(pushMessage);
                // Records whether this cycle push was shown in screen-off mode, so the next
                // dispatch can decide whether to re-show it.
                pendingPushFlag = screenOff;
                showPush(pushMessage, screenOff);
            }
            return;
        }
        // The explicit-id path: no cycle walk, no saved index, and pendingPushFlag is untouched.
        // Here the guard is given the model itself rather than null.
        PushMessage pushModel = PushConfigStore.getPushModel(modelId);
        if (PushGuard.isPushReady(pushModel) && pushModel.shouldShowPush()) {
            com.mellenex.support.PushManager.buildPushContent(pushModel);
            showPush(pushModel, screenOff);
        }
    }

    /**
     * Builds a broadcast restricted to this package, so only this app's receivers handle it.
     * key_model_id carries the push type, which is also the notification id. The PushRecord
     * travels as a Parcelable so the receiver can report the close with it.
     */
    public static Intent buildCancelIntent(PushMessage pushMessage, boolean needStatistics) {
        Intent intent = new Intent("com.ludashi.clean.ACTION_CANCEL");
        intent.setPackage(AppContextHolder.appContext.getPackageName());
        intent.putExtra("key_model_id", pushMessage.getPushType());
        intent.putExtra("key_ui_element", pushMessage.pushRecord);
        intent.putExtra("key_need_statistics", needStatistics);
        return intent;
    }

    /**
     * Maps a push type id to the feature screen it advertises. A null message or an unknown id
     * falls back to the splash screen with source "from_push". Known sources then overwrite the
     * analytics source with one that includes the id.
     */
    public static Intent buildClickIntent(PushMessage pushMessage, String from) {
        Intent newIntent;
        if (pushMessage == null) {
            newIntent = SplashActivity.createIntent(AppContextHolder.appContext, "from_push", "");
        } else {
            int modelId = pushMessage.getPushType();
            // Example: both 11001 and 22007 open the junk-clean screen with source
            // "from_system_push".
            if (modelId == 11001 || modelId == 22007) {
                newIntent = FC1JunkCleanActivity.createIntent(AppContextHolder.appContext, "from_system_push", false);
            } else if (modelId == 11003) {
                newIntent = FC11VirusScanActivity.createIntent(AppContextHolder.appContext, 0, "from_system_push");
            } else if (modelId == 22002) {
                Application application = AppContextHolder.appContext;
                HashMap<String, Integer> idsByType = PushConfigStore.pushIdsByType;
                // 22002 and 22003 open the same screen, passing the package name stored for
                // uninstall (with true) or for install (with false).
                newIntent = FC12ResidualAndInstallActivity.newIntent(application, Prefs.getString("key_uninstall_package_name", "", "push_global_config_file"), true);
            } else if (modelId == 22003) {
                Application application = AppContextHolder.appContext;
                HashMap<String, Integer> idsByType = PushConfigStore.pushIdsByType;
                newIntent = FC12ResidualAndInstallActivity.newIntent(application, Prefs.getString("key_install_package_name", "", "push_global_config_file"), false);
            } else {
                switch (modelId) {
                    case 11006: {
                        Application application = AppContextHolder.appContext;
                        int funcCode = FC8BigFileActivity.DEFAULT_FUNC_CODE;
                        newIntent = new Intent(application, FC8BigFileActivity.class);
                        // appContext is an Application, which is never an Activity, so NEW_TASK is
                        // always added. It is required when starting an activity from a
                        // non-activity context.
                        if (!((Object) application instanceof Activity)) {
                            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        newIntent.putExtra("intent_key_from", AnalyticsReporter.normalizeSource("from_system_push"));
                        break;
                    }
                    case 11007: {
                        Application application = AppContextHolder.appContext;
                        int funcCode = FC7DuplicationFileActivity.DEFAULT_FUNC_CODE;
                        newIntent = new Intent(application, FC7DuplicationFileActivity.class);
                        if (!((Object) application instanceof Activity)) {
                            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        newIntent.putExtra("intent_key_from", AnalyticsReporter.normalizeSource("from_system_push"));
                        break;
                    }
                    case 11008: {
                        Application application = AppContextHolder.appContext;
                        int code = FC9VideoCleanActivity.DEFAULT_CODE;
                        newIntent = new Intent(application, FC9VideoCleanActivity.class);
                        if (!((Object) application instanceof Activity)) {
                            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        newIntent.putExtra("intent_key_from", AnalyticsReporter.normalizeSource("from_system_push"));
                        break;
                    }
                    case 11009: {
                        Application application = AppContextHolder.appContext;
                        int code = FC14PhotoClearMainActivity.DEFAULT_CODE;
                        newIntent = new Intent(application, FC14PhotoClearMainActivity.class);
                        if (!((Object) application instanceof AppCompatActivity)) {
                            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        // These two cases store the source unnormalized. All cases are overwritten
                        // below when from is one of the four known values.
                        newIntent.putExtra("intent_key_from", "from_system_push");
                        break;
                    }
                    case 11010: {
                        Application application = AppContextHolder.appContext;
                        int code = FC15PhotoCompressActivity.DEFAULT_CODE;
                        newIntent = new Intent(application, FC15PhotoCompressActivity.class);
                        if (!((Object) application instanceof AppCompatActivity)) {
                            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        newIntent.putExtra("intent_key_from", "from_system_push");
                        break;
                    }
                    default:
                        newIntent = SplashActivity.createIntent(AppContextHolder.appContext, "from_push", "");
                        break;
                }
            }
            newIntent.putExtra("KEY_PUSH_ID", pushMessage.getPushType());
            // Example: push type 11003 with from "from_system" gives intent_key_from
            // "from_system_push_11003" and KEY_PUSH_FROM "system". Any other from value keeps the
            // per-case source.
            if ("from_system".equals(from)) {
                newIntent.putExtra("intent_key_from", "from_system_push_" + pushMessage.getPushType());
                newIntent.putExtra("KEY_PUSH_FROM", "system");
            } else if ("from_activity".equals(from)) {
                newIntent.putExtra("intent_key_from", "from_activity_push_" + pushMessage.getPushType());
                newIntent.putExtra("KEY_PUSH_FROM", "activity");
            } else if ("from_activity_popup".equals(from)) {
                newIntent.putExtra("intent_key_from", "from_popup_push_" + pushMessage.getPushType());
                newIntent.putExtra("KEY_PUSH_FROM", "popup");
            } else if ("from_fcm".equals(from)) {
                newIntent.putExtra("intent_key_from", "from_fcm_" + pushMessage.getPushType());
                newIntent.putExtra("KEY_PUSH_FROM", "from_fcm");
            }
        }
        return newIntent;
    }

    /**
     * Builds a task stack for the notification click. getActivities launches the last intent on
     * top, so the feature screen opens above MainActivity, which becomes the back destination.
     */
    public static PendingIntent buildPendingIntent(PushMessage pushMessage, String from) {
        int requestCode;
        PendingIntent activities;
        String source = "from_fcm".equals(from) ? "from_fcm" : "from_push";
        Intent createIntent = MainActivity.createIntent(AppContextHolder.appContext, source);
        createIntent.addFlags(335577088);
        Intent buildClickIntent = buildClickIntent(pushMessage, from);
        if (pushMessage != null) {
            // The push type is used as the request code so each type gets its own PendingIntent.
            // FLAG_UPDATE_CURRENT refreshes the extras when the same type is posted again. A null
            // message uses 0.
            requestCode = pushMessage.getPushType();
        } else {
            requestCode = 0;
        }
        // When an open ad is allowed, the splash screen is stacked on top of the target, labelled
        // with the push type's name from pushTypeNames. Otherwise the target itself is marked to
        // report the open.
        if (AdManager.getInstance().isOpenAdAllowed()) {
            Intent[] intents = new Intent[3];
            intents[0] = createIntent;
            intents[1] = buildClickIntent;
            if (pushMessage != null) {
                intents[2] = SplashActivity.createIntent(AppContextHolder.appContext, source, (String) PushStatisticsHelper.pushTypeNames.get(Integer.valueOf(pushMessage.getPushType())));
            } else {
                intents[2] = SplashActivity.createIntent(AppContextHolder.appContext, source, "");
            }
            Application application = AppContextHolder.appContext;
            // From API 31 a PendingIntent must declare its mutability, and this one is built as
            // immutable.
            if (Build.VERSION.SDK_INT >= 31) {
                activities = PendingIntent.getActivities(application, requestCode, intents, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                activities = PendingIntent.getActivities(application, requestCode, intents, PendingIntent.FLAG_UPDATE_CURRENT);
            }
        } else {
            buildClickIntent.putExtra("KEY_NEED_REPORT_OPEN", true);
            if (pushMessage != null) {
                buildClickIntent.putExtra("KEY_OPEN_FROM_EX2", (String) PushStatisticsHelper.pushTypeNames.get(Integer.valueOf(pushMessage.getPushType())));
            }
            Intent[] intents = new Intent[2];
            intents[0] = createIntent;
            intents[1] = buildClickIntent;
            Application application = AppContextHolder.appContext;
            if (Build.VERSION.SDK_INT >= 31) {
                activities = PendingIntent.getActivities(application, requestCode, intents, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                activities = PendingIntent.getActivities(application, requestCode, intents, PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }
        return activities;
    }

    /**
     * Fills a push layout from the message's PushRecord. The record must be non-null;
     * postNotification checks this before calling. The close button is wired to a cancel broadcast
     * whose request code is the push type.
     */
    public static RemoteViews buildRemoteViews(int layoutRes, PushMessage pushMessage) {
        RemoteViews remoteViews = new RemoteViews(AppContextHolder.appContext.getPackageName(), layoutRes);
        PushRecord pushRecord = pushMessage.pushRecord;
        int iconRes = pushRecord.iconResource;
        // An iconResource of -1 means "load an app icon instead". Only push type 22003 supplies a
        // package, from the stored install package name. With no package the icon view is left
        // untouched.
        if (iconRes == -1) {
            String packageName = "";
            if (pushMessage.getPushType() == 22003) {
                HashMap<String, Integer> idsByType = PushConfigStore.pushIdsByType;
                packageName = Prefs.getString("key_install_package_name", "", "push_global_config_file");
            }
            if (!TextUtils.isEmpty(packageName)) {
                Bitmap loadIcon = IconLoader.loadIcon(packageName, 139.0F);
                // If the loader returns its placeholder bitmap, null is set instead, which clears
                // the icon.
                remoteViews.setImageViewBitmap(R.id.iv_push_icon, loadIcon == IconLoader.getPlaceholder() ? null : loadIcon);
            }
        } else {
            remoteViews.setImageViewResource(R.id.iv_push_icon, iconRes);
        }
        // The content is parsed as HTML, so markup in the configured text is rendered. The title
        // fills the button view.
        remoteViews.setTextViewText(R.id.tv_push_desc, Html.fromHtml(pushRecord.content));
        remoteViews.setTextViewText(R.id.tv_push_button, pushRecord.title);
        Intent buildCancelIntent = buildCancelIntent(pushMessage, true);
        remoteViews.setOnClickPendingIntent(R.id.iv_push_close, PendingIntentHelper.getBroadcastIntent(AppContextHolder.appContext, pushMessage.getPushType(), buildCancelIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        return remoteViews;
    }

    /**
     * Returns true only when three checks pass in order: the key_sc_off_enable switch passes
     * checkUploadPolicy, the key_push_activity_enable switch passes, and no activity of the app is
     * started. The first failing check decides the result and logs why.
     */
    public static boolean isScreenOffConditionMet() {
        HashMap<String, Integer> idsByType = PushConfigStore.pushIdsByType;
        if (!AttributionUtils.checkUploadPolicy(Prefs.getInt(0, "key_sc_off_enable", "push_global_config_file"), "TAG_PushMgr", "\u7184\u5c4fpush")) {
            Logger.debugJoined("TAG_PushMgr", "\u4e91\u63a7\u5173\u95ed\uff0c\u7184\u5c4f\u6761\u4ef6\u4e0d\u6210\u7acb");
            return false;
        } else if (!AttributionUtils.checkUploadPolicy(Prefs.getInt(8, "key_push_activity_enable", "push_global_config_file"), "TAG_PushMgr", "\u8865\u507fActivity")) {
            Logger.debugJoined("TAG_PushMgr", "\u8865\u507fActivity\u5173\u95ed\uff0c\u7184\u5c4f\u6761\u4ef6\u4e0d\u6210\u7acb");
            return false;
        } else {
            if (ActivityMonitor.startedActivityCount > 0) {
                Logger.info("TAG_PushMgr", "app\u8fd0\u884c\u5728\u524d\u53f0\uff0c\u7184\u5c4f\u6761\u4ef6\u4e0d\u6210\u7acb");
                return false;
            }
            Logger.debugJoined("TAG_PushMgr", "\u7184\u5c4f\u6761\u4ef6\u6210\u7acb");
            return true;
        }
    }

    /**
     * Returns false when the key_push_nap_enable switch fails its policy check. Otherwise returns
     * true when apiTime is at most 0 or normalTime exceeds apiTime. Example: apiTime 5 with
     * normalTime 1 gives false, normalTime 6 gives true, and apiTime 0 gives true.
     */
    public static boolean canShowMiddleLayout() {
        HashMap<String, Integer> idsByType = PushConfigStore.pushIdsByType;
        if (!AttributionUtils.checkUploadPolicy(Prefs.getInt(0, "key_push_nap_enable", "push_global_config_file"), "TAG_PushMgr", "AW")) {
            Logger.debugJoined("TAG_PushMgr", "\u4e2d\u95f4\u5e03\u5c40\u5173\u95ed\uff0c\u5934\u90e8\u5c55\u793a");
            return false;
        }
        int apiTime = Prefs.getInt(5, "key_push_api_time", "push_global_config_file");
        int normalTime = Prefs.getInt(1, "key_push_activity_normal_time", "push_global_config_file");
        if (apiTime <= 0 || normalTime > apiTime) {
            Logger.debugJoined("TAG_PushMgr", "\u4e2d\u95f4\u5c55\u793a");
            return true;
        }
        Logger.debugJoined("TAG_PushMgr", "\u95f4\u9694\u6b21\u6570\u8fd8\u6ca1\u5230\uff0c\u5934\u90e8\u5c55\u793a");
        return false;
    }

    /**
     * The broadcast is handled by PushActionReceiver, which sets isActivityShowing and clears
     * pendingModel.
     */
    public static void broadcastActivityShow(boolean isShow) {
        Intent intent = new Intent("com.ludashi.clean.action_is_activity_show");
        intent.setPackage(AppContextHolder.appContext.getPackageName());
        intent.putExtra("key_is_activity_show", isShow);
        AppContextHolder.appContext.sendBroadcast(intent);
    }

    /**
     * Posts the message under its push type id on the given channel. It reads the static pushType
     * and triggerScene, so these must be set first. A null PushRecord posts nothing and reports
     * nothing.
     */
    public static void postNotification(PushMessage pushMessage, String channelId, String channelName) {
        int activityCode = ImitateNotificationActivity.DEFAULT_ID;
        Intent destroyIntent = new Intent("action_destroy_self");
        destroyIntent.setPackage(AppContextHolder.appContext.getPackageName());
        // A package-scoped action_destroy_self broadcast goes out before the new notification is
        // built.
        AppContextHolder.appContext.sendBroadcast(destroyIntent);
        Application application = AppContextHolder.appContext;
        int modelId = pushMessage.getPushType();
        String json = JsonMapper.toJson(pushMessage.pushRecord);
        int type = pushType;
        String scene = triggerScene;
        // The popup activity gets everything it needs to redraw the push itself: the id, the push
        // type, the trigger scene and the PushRecord serialized to JSON.
        Intent intent = new Intent(application, ImitateNotificationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_model_id", modelId);
        intent.putExtra("key_push_type", type);
        intent.putExtra("key_ui_element_json", json);
        intent.putExtra("intent_key_from", "from_system_push");
        intent.putExtra("key_trigger_scene", scene);
        PendingIntent popupIntent = PendingIntentHelper.getActivityIntent(AppContextHolder.appContext, pushMessage.getPushType(), intent);
        PushRecord pushRecord = pushMessage.pushRecord;
        int index = 0;
        Notification notification;
        if (pushRecord == null) {
            Logger.debugJoined("TAG_PushMgr", pushMessage.getPushType() + " \u6ca1\u6709\u83b7\u53d6\u5230\u5bf9\u5e94\u7684ui\u5143\u7d20\uff0c\u4e0d\u5f39\u51fa");
            notification = null;
        } else {
            RemoteViews bigViews = buildRemoteViews(pushRecord.layoutResource, pushMessage);
            if (Build.VERSION.SDK_INT < 31) {
                List<Integer> uiStyles = pushMessage.getUiStyles();
                if (uiStyles != null && uiStyles.size() != 0) {
                    for (; index < uiStyles.size(); index++) {
                        Integer style = uiStyles.get(index);
                        if ((Map) IconResources.pushIconMap.get(style) != null) {
                            style.intValue();
                            break;
                        }
                    }
                }
            }
            // Two views are built: a fixed small layout and the record's own layout. The SDK and
            // ROM checks below pick which one fills each slot.
            RemoteViews smallViews = buildRemoteViews(R.layout.notification_push_samll_api31, pushMessage);
            PendingIntent contentIntent = "one_signal".equals(triggerScene) ? buildPendingIntent(pushMessage, "from_fcm") : buildPendingIntent(pushMessage, "from_system");
            Context context = AppContextHolder.appContext;
            // Channels exist from API 26 and are created only if missing. "push_low_id" gets
            // importance 3 (IMPORTANCE_DEFAULT); any other id gets 4 (IMPORTANCE_HIGH). A creation
            // failure is swallowed and posting continues.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationManager systemService = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (systemService.getNotificationChannel(channelId) == null) {
                    int importance = "push_importance_id".equals(channelId) || !"push_low_id".equals(channelId) ? 4 : 3;
                    NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
                    channel.setDescription("Channel description");
                    if ("push_importance_id".equals(channelId)) {
                        channel.enableLights(true);
                        channel.enableVibration(true);
                    } else if ("push_low_id".equals(channelId)) {
                        channel.enableLights(false);
                        channel.enableVibration(false);
                    }
                    try {
                        systemService.createNotificationChannel(channel);
                    } catch (Throwable ignored) {
                    }
                }
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContextHolder.appContext, channelId);
            builder.setSmallIcon(R.mipmap.ic_push_status_bar);
            int sdkInt = Build.VERSION.SDK_INT;
            // The record's layout becomes the collapsed view only on API 28 to 30, excluding MIUI
            // on exactly 28. Example: API 29 on another ROM uses it, while MIUI on 28 and anything
            // from 31 use the small layout.
            if (sdkInt >= 28 && (!RomDetector.isRom("MIUI") || sdkInt != 28) && sdkInt < 31) {
                builder.setCustomContentView(bigViews);
            } else {
                builder.setCustomContentView(smallViews);
            }
            // VIVO on API 27 or lower gets the small layout as the expanded view. Every other
            // device gets the record's layout.
            if (RomDetector.isRom("VIVO") && sdkInt <= 27) {
                builder.setCustomBigContentView(smallViews);
            } else {
                builder.setCustomBigContentView(bigViews);
            }
            // Grouping by channel id keeps importance and low re-posts in separate groups, with no
            // summary notification.
            builder.setGroup(channelId);
            builder.setGroupSummary(false);
            if ("push_importance_id".equals(channelId)) {
                Intent shrinkIntent = new Intent("com.ludashi.clean.ACTION_CANCEL_SHRINK");
                shrinkIntent.setPackage(AppContextHolder.appContext.getPackageName());
                shrinkIntent.putExtra("key_model_id", pushMessage.getPushType());
                builder.setDeleteIntent(PendingIntentHelper.getBroadcastIntent(AppContextHolder.appContext, 1001, shrinkIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                // 1 and 0 are NotificationCompat's PRIORITY_HIGH and PRIORITY_DEFAULT, which
                // matter on devices older than API 26 where channels do not apply.
                builder.setPriority(1);
            } else if ("push_low_id".equals(channelId)) {
                builder.setPriority(0);
            }
            builder.setContentIntent(contentIntent);
            // When the app is in the background and the screen-off push switches allow it, the
            // push also opens as the popup activity (full-screen intent).
            if (isScreenOffConditionMet()) {
                builder.setFullScreenIntent(popupIntent, true);
            }
            // Swiping the push away sends the same cancel broadcast as the close button, with the
            // same request code, so both report "_close" and cancel the scheduled re-post.
            builder.setDeleteIntent(PendingIntentHelper.getBroadcastIntent(AppContextHolder.getAppContext(), pushMessage.getPushType(), buildCancelIntent(pushMessage, true), PendingIntent.FLAG_UPDATE_CURRENT));
            builder.setAutoCancel(true);
            builder.setVibrate(null);
            builder.setSound(null);
            builder.setWhen(System.currentTimeMillis());
            notification = builder.build();
        }
        if (notification == null) {
            return;
        }
        // Because the id is the push type, posting a type again replaces its visible notification.
        // LowPushTask relies on this to swap channels.
        notificationManager.notify(pushMessage.getPushType(), notification);
        // Low-channel re-posts are only logged. They are not counted and no show statistics are
        // sent.
        if ("push_low_id".equals(channelId)) {
            Logger.debugJoined("TAG_PushMgr", "\u6536\u56de: " + pushMessage.getPushType());
        } else {
            // Shows are counted only once the install is older than key_ac_new_user_avoid_time (30
            // minutes if unset). Example: an install made 10 minutes ago is not counted, but the
            // "_show" report is still sent.
            long elapsed = System.currentTimeMillis() - ConfigPrefs.getNewUserInstallTime();
            HashMap<String, Integer> idsByType = PushConfigStore.pushIdsByType;
            if (elapsed >= Prefs.getLong("key_ac_new_user_avoid_time", TimeUnit.MINUTES.toMillis(30L), "push_global_config_file")) {
                int showTime = Prefs.getInt(0, "key_system_push_show_time", "push_global_config_file") + 1;
                Prefs.putInt(showTime, "key_system_push_show_time", "push_global_config_file");
                Logger.debugJoined("TAG_PushMgr", SpanUtils.concatInt("AcPlus\u65b0\u7528\u6237\u5c4f\u853d\u5df2\u8fc7\uff0c\u5f00\u59cb\u8bb0\u5f55\u6b21\u6570\uff1a", showTime));
            }
            Logger.debugJoined("TAG_PushMgr", "\u5f39\u51fa: " + pushMessage.getPushType());
            if ("one_signal".equals(triggerScene)) {
                PushStatisticsHelper.reportPushConfigAction(pushMessage, "_show", "from_fcm");
            } else {
                PushStatisticsHelper.reportPushConfigAction(pushMessage, "_show", "system");
            }
        }
    }

    /**
     * Schedules at most one re-post per push type. The delay is the message's stay time in
     * seconds, so a stayTime of 8 waits 8000 ms. If an entry is already pending the call does
     * nothing.
     */
    public static void scheduleLowPriorityPush(PushMessage pushMessage) {
        if (pushMessage != null) {
            HashMap hashMap = scheduledTasks;
            if (hashMap.get(pushMessage.getPushType()) == null) {
                LowPushTask lowPushTask = new LowPushTask(pushMessage);
                hashMap.put(pushMessage.getPushType(), lowPushTask);
                ThreadUtils.postDelayed(TimeUnit.SECONDS.toMillis(pushMessage.getStayTime()), lowPushTask);
            }
        }
    }

    /**
     * Marks the message as pending, records it with PushNotificationHelper and posts it on the
     * importance channel. The low-channel re-post is scheduled only when not in screen-off mode
     * and stayTime is positive.
     */
    public static void showPush(PushMessage pushMessage, boolean screenOff) {
        pendingModel = pushMessage;
        canShowMiddleLayout();
        PushNotificationHelper.recordPush(AppContextHolder.appContext, pushMessage.getPushType(), true);
        postNotification(pushMessage, "push_importance_id", "push_importance_name");
        if (!screenOff && pushMessage.getStayTime() > 0L) {
            scheduleLowPriorityPush(pushMessage);
        }
        // For cycle pushes, the global and per-type last-push times are saved unless both the
        // screen-off condition and screenOff hold. Example: screenOff true with the app in the
        // background skips saving. Other types always save the per-type time.
        if (pushType == 0) {
            if (!isScreenOffConditionMet() || !screenOff) {
                HashMap<String, Integer> idsByType = PushConfigStore.pushIdsByType;
                Prefs.putLong("key_last_push_time", System.currentTimeMillis(), "push_global_config_file");
                PushConfigStore.saveLastPushTime(pushMessage.getPushType());
            }
        } else {
            PushConfigStore.saveLastPushTime(pushMessage.getPushType());
        }
    }

    /**
     * Stops a pending LowPushTask for this type through ThreadUtils.cancel. Nothing happens when
     * no task is stored.
     */
    public static void cancelScheduled(int modelId) {
        HashMap hashMap = scheduledTasks;
        if (hashMap.get(modelId) != null) {
            ThreadUtils.cancel((Runnable) hashMap.get(modelId));
        }
    }

    /**
     * Requests a cycle push: type 0 and screen-off flag false, so the receiver calls
     * dispatchPush(-1, false) with the given scene.
     */
    public static void sendPushByCycle(String scene) {
        Intent intent = new Intent("com.ludashi.clean.ACTION_PUSH_BY_CYCLE");
        intent.setPackage(AppContextHolder.appContext.getPackageName());
        intent.putExtra("key_push_type", 0);
        intent.putExtra("key_push_scene", false);
        intent.putExtra("key_trigger_scene", scene);
        AppContextHolder.appContext.sendBroadcast(intent);
    }

    /**
     * Requests one specific model as a type-3 scene push with trigger scene "meet_requirement". No
     * screen-off extra is set, so the receiver passes false.
     */
    public static void sendPushById(int modelId) {
        Intent intent = new Intent("com.ludashi.clean.ACTION_PUSH_BY_ID");
        intent.setPackage(AppContextHolder.appContext.getPackageName());
        intent.putExtra("key_push_type", 3);
        intent.putExtra("key_model_id", modelId);
        intent.putExtra("key_trigger_scene", "meet_requirement");
        AppContextHolder.appContext.sendBroadcast(intent);
    }
}
