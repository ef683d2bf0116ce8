/*
 * Builds a PushMessage with default settings for a push type code. Every message starts flagged,
 * with self interval 0, stay time 0 and icon and UI style lists holding only 1001, and is marked
 * as style version 2. A switch on the type then sets intervals, a feature flag of 0 and the
 * description list. Description texts come from string resources, and for most types
 * PermissionChecker.hasPermission picks one of two variants. An unknown type returns null.
 */
package com.mellenex.support;

import android.text.TextUtils;

import com.ludashi.clean.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * @function: 用于 new 一个 PushMessage 消息
 */
public class PushMessageFactory {

    /**
     * Builds a new message on each call with nothing cached, so callers may change it freely.
     * Callers must check for null, which an unsupported type returns.
     */
    public static PushMessage createPushConfig(int type) {
        PushMessage message = new PushMessage();

        // Values set before the switch hold for every supported type unless a case overwrites
        // them, as 22007 and 22003 do with the self interval.
        message.flagged = true;
        message.setPushType(type);
        message.setSelfInterval(0);
        ArrayList<Integer> iconStyles = new ArrayList<>();
        // Each message gets its own icon and UI style lists, each holding the single value 1001.
        iconStyles.add(1001);
        message.setIconStyles(iconStyles);
        message.setStayTime(0);
        ArrayList<Integer> uiStyles = new ArrayList<>();
        uiStyles.add(1001);
        message.setUiStyles(uiStyles);
        message.markStyleAsV2();

        // Cases fall into three groups. Six types pick one of two descriptions by permission,
        // three have one fixed description, and the uninstall and install types add a second
        // description when the stored app name is empty.
        switch (type) {
            case 11001:
                // The last-use interval is 120 minutes, the same as the photo types 11009 and
                // 11010.
                message.setLastUseInterval(120L);
                // Every supported case sets the feature flag to 0.
                message.setFeatureFlag(0);
                PushDescription pushDescription = new PushDescription();
                // Texts are read through AppContextHolder.appContext, so that context must be set
                // before this factory is called.
                pushDescription.setText(AppContextHolder.appContext.getString(R.string.txt_push_desc_default_clean_var));
                pushDescription.setButtonText(AppContextHolder.appContext.getString(R.string.txt_push_btn_default_clean_var));
                PushDescription pushDescription2 = new PushDescription();
                pushDescription2.setText(AppContextHolder.appContext.getString(R.string.txt_push_desc_default_clean_no_var));
                pushDescription2.setButtonText(AppContextHolder.appContext.getString(R.string.txt_push_btn_default_clean_no_var));
                ArrayList<PushDescription> list = new ArrayList<>();
                // The permission check runs when the message is built, so the chosen text reflects
                // the state at creation, not when the push is shown.
                if (PermissionChecker.hasPermission()) {
                    list.add(pushDescription);
                } else {
                    list.add(pushDescription2);
                }
                message.setDescriptions(list);
                return message;
            // This type sets no last-use interval here; instead it raises the self interval from 0
            // to 120.
            case 22007:
                message.setSelfInterval(120);
                message.setFeatureFlag(0);
                PushDescription pushDescription6 = new PushDescription();
                // Storage info is refreshed and updated as part of building this message, while
                // the description text is a fixed resource.
                StorageInfo.refreshStorageInfo();
                StorageInfo.updateStorageInfo();
                pushDescription6.setText(AppContextHolder.appContext.getString(R.string.txt_push_desc_default_storage_low_clean));
                // Reuses the clean button text of type 11001.
                pushDescription6.setButtonText(AppContextHolder.appContext.getString(R.string.txt_push_btn_default_clean_var));
                ArrayList<PushDescription> list5 = new ArrayList<>();
                list5.add(pushDescription6);
                message.setDescriptions(list5);
                return message;
            case 11008:
                // Video, big file and duplicate file types use a last-use interval of 1440, twelve
                // times the 120 of the clean and photo types.
                message.setLastUseInterval(1440L);
                message.setFeatureFlag(0);
                PushDescription pushDescription8 = new PushDescription();
                pushDescription8.setText(AppContextHolder.appContext.getString(R.string.txt_push_desc_default_video_var));
                pushDescription8.setButtonText(AppContextHolder.appContext.getString(R.string.txt_push_btn_default_video_var));
                PushDescription pushDescription9 = new PushDescription();
                pushDescription9.setText(AppContextHolder.appContext.getString(R.string.txt_push_desc_default_video_no_var));
                pushDescription9.setButtonText(AppContextHolder.appContext.getString(R.string.txt_push_btn_default_video_no_var));
                ArrayList<PushDescription> list7 = new ArrayList<>();
                if (PermissionChecker.hasPermission()) {
                    list7.add(pushDescription8);
                } else {
                    list7.add(pushDescription9);
                }
                message.setDescriptions(list7);
                return message;
            case 11003:
                // Types 11003, 22001, 22002 and 22003 all set the last-use interval to 0. This one
                // has a single description with no permission check.
                message.setLastUseInterval(0);
                message.setFeatureFlag(0);
                PushDescription pushDescription4 = new PushDescription();
                pushDescription4.setText(AppContextHolder.appContext.getString(R.string.txt_push_desc_default_virus_var));
                pushDescription4.setButtonText(AppContextHolder.appContext.getString(R.string.txt_push_btn_default_virus_var));
                ArrayList<PushDescription> list3 = new ArrayList<>();
                list3.add(pushDescription4);
                message.setDescriptions(list3);
                return message;
            case 11006:
                // Same shape as 11008: interval 1440 and a permission-chosen pair of big-file
                // texts.
                message.setLastUseInterval(1440L);
                message.setFeatureFlag(0);
                PushDescription pushDescription10 = new PushDescription();
                pushDescription10.setText(AppContextHolder.appContext.getString(R.string.txt_push_desc_default_big_file_var));
                pushDescription10.setButtonText(AppContextHolder.appContext.getString(R.string.txt_push_btn_default_big_file_var));
                PushDescription pushDescription11 = new PushDescription();
                pushDescription11.setText(AppContextHolder.appContext.getString(R.string.txt_push_desc_default_big_file_no_var));
                pushDescription11.setButtonText(AppContextHolder.appContext.getString(R.string.txt_push_btn_default_big_file_no_var));
                ArrayList<PushDescription> list9 = new ArrayList<>();
                if (PermissionChecker.hasPermission()) {
                    list9.add(pushDescription10);
                } else {
                    list9.add(pushDescription11);
                }
                message.setDescriptions(list9);
                return message;
            case 11007:
                // Same shape as 11008 and 11006, with the duplicate-file texts.
                message.setLastUseInterval(1440L);
                message.setFeatureFlag(0);
                PushDescription pushDescription12 = new PushDescription();
                pushDescription12.setText(AppContextHolder.appContext.getString(R.string.txt_push_desc_default_duplicate_file_var));
                pushDescription12.setButtonText(AppContextHolder.appContext.getString(R.string.txt_push_btn_default_duplicate_file_var));
                PushDescription pushDescription13 = new PushDescription();
                pushDescription13.setText(AppContextHolder.appContext.getString(R.string.txt_push_desc_default_duplicate_file_no_var));
                pushDescription13.setButtonText(AppContextHolder.appContext.getString(R.string.txt_push_btn_default_duplicate_file_no_var));
                ArrayList<PushDescription> list11 = new ArrayList<>();
                if (PermissionChecker.hasPermission()) {
                    list11.add(pushDescription12);
                } else {
                    list11.add(pushDescription13);
                }
                message.setDescriptions(list11);
                return message;
            case 11009:
                // Like type 11001, the photo types pass 120 directly without a unit conversion.
                message.setLastUseInterval(120L);
                message.setFeatureFlag(0);
                PushDescription pushDescription14 = new PushDescription();
                pushDescription14.setText(AppContextHolder.appContext.getString(R.string.txt_push_photo_clear_has_permission));
                pushDescription14.setButtonText(AppContextHolder.appContext.getString(R.string.txt_push_btn_photo_clear));
                PushDescription pushDescription15 = new PushDescription();
                pushDescription15.setText(AppContextHolder.appContext.getString(R.string.txt_push_photo_clear_has_no_permission));
                pushDescription15.setButtonText(AppContextHolder.appContext.getString(R.string.txt_push_btn_photo_clear));
                ArrayList<PushDescription> list13 = new ArrayList<>();
                if (PermissionChecker.hasPermission()) {
                    list13.add(pushDescription14);
                } else {
                    list13.add(pushDescription15);
                }
                message.setDescriptions(list13);
                return message;
            case 11010:
                // As in 11009, both variants share one button text, so only the body text changes
                // with permission.
                message.setLastUseInterval(120L);
                message.setFeatureFlag(0);
                PushDescription pushDescription16 = new PushDescription();
                pushDescription16.setText(AppContextHolder.appContext.getString(R.string.txt_push_photo_compress_has_permission));
                pushDescription16.setButtonText(AppContextHolder.appContext.getString(R.string.txt_push_btn_photo_compress));
                PushDescription pushDescription17 = new PushDescription();
                pushDescription17.setText(AppContextHolder.appContext.getString(R.string.txt_push_photo_compress_has_no_permission));
                pushDescription17.setButtonText(AppContextHolder.appContext.getString(R.string.txt_push_btn_photo_compress));
                ArrayList<PushDescription> list15 = new ArrayList<>();
                if (PermissionChecker.hasPermission()) {
                    list15.add(pushDescription16);
                } else {
                    list15.add(pushDescription17);
                }
                message.setDescriptions(list15);
                return message;
            case 22001:
                // Single fixed description with no permission check, like 11003.
                message.setLastUseInterval(0);
                message.setFeatureFlag(0);
                PushDescription pushDescription18 = new PushDescription();
                pushDescription18.setText(AppContextHolder.appContext.getString(R.string.txt_push_desc_default_wifi_save_var));
                pushDescription18.setButtonText(AppContextHolder.appContext.getString(R.string.txt_push_btn_default_wifi_save_var));
                ArrayList<PushDescription> list17 = new ArrayList<>();
                list17.add(pushDescription18);
                message.setDescriptions(list17);
                return message;
            case 22002:
                message.setLastUseInterval(0);
                message.setFeatureFlag(0);
                PushDescription pushDescription19 = new PushDescription();
                // The stored uninstall app name only decides whether a second description is
                // added; its value is not put into either text here.
                String uninstallAppName = PushConfigStore.getUninstallAppName();
                pushDescription19.setText(AppContextHolder.appContext.getString(R.string.txt_push_desc_default_uninstall_var));
                pushDescription19.setButtonText(AppContextHolder.appContext.getString(R.string.txt_push_btn_default_uninstall_var));
                PushDescription pushDescription20 = new PushDescription();
                pushDescription20.setText(AppContextHolder.appContext.getString(R.string.txt_push_desc_default_uninstall_no_var));
                pushDescription20.setButtonText(AppContextHolder.appContext.getString(R.string.txt_push_btn_default_uninstall_no_var));
                ArrayList<PushDescription> list19 = new ArrayList<>();
                // The first description is always added. With a null or empty name the list holds
                // two descriptions, otherwise one.
                list19.add(pushDescription19);
                if (TextUtils.isEmpty(uninstallAppName)) {
                    list19.add(pushDescription20);
                }
                message.setDescriptions(list19);
                return message;
            case 22003:
                message.setLastUseInterval(0);
                // The only case that sets the self interval to 5; 22007 sets 120 and every other
                // type keeps the 0 set before the switch.
                message.setSelfInterval(5);
                message.setFeatureFlag(0);
                PushDescription pushDescription21 = new PushDescription();
                String installAppName = PushConfigStore.getInstallAppName();
                pushDescription21.setText(AppContextHolder.appContext.getString(R.string.txt_push_desc_default_install_var));
                pushDescription21.setButtonText(AppContextHolder.appContext.getString(R.string.txt_push_btn_default_install_var));
                PushDescription pushDescription22 = new PushDescription();
                pushDescription22.setText(AppContextHolder.appContext.getString(R.string.txt_push_desc_default_install_no_var));
                pushDescription22.setButtonText(AppContextHolder.appContext.getString(R.string.txt_push_btn_default_install_no_var));
                ArrayList<PushDescription> list21 = new ArrayList<>();
                list21.add(pushDescription21);
                // Same rule as 22002: a null or empty install app name adds the second description
                // after the first.
                if (TextUtils.isEmpty(installAppName)) {
                    list21.add(pushDescription22);
                }
                message.setDescriptions(list21);
                return message;
            // The eleven types handled above are the same eleven that PushStatisticsHelper names.
            // Any other code gets null, and the message built before the switch is dropped.
            default:
                return null;
        }
    }
}
