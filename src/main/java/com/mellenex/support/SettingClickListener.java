/*
 * One click listener serves two screens, chosen by type. Type 0 restarts a photo-clean scan, hides
 * the result view and dismisses the confirm dialog. Any other type toggles the delete-original
 * setting for photo compression and pushes the new value to the stored preference, the switch and
 * the view model. The target must be the activity that matches type, or the cast throws
 * ClassCastException.
 */
package com.mellenex.support;

import android.view.View;

import com.fendalia.app.fc.ui.BaseFunctionActivity;
import com.fendalia.app.fc.ui.photo.FC15PhotoCompressSettingActivity;
import com.fendalia.app.fc.ui.photo.PhotoCleanBaseActivity;

public final class SettingClickListener implements View.OnClickListener {
    public final int type;
    public final BaseFunctionActivity target;

    public SettingClickListener(BaseFunctionActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int typeCopy = this.type;
        BaseFunctionActivity o = this.target;
        switch (typeCopy) {
            case 0:
                PhotoCleanBaseActivity activity = (PhotoCleanBaseActivity) o;
                int i = PhotoCleanBaseActivity.DEFAULT_CODE;
                activity.onScanStart();
                activity.hideResultView();
                activity.confirmDialog.dismiss();
                return;
            default:
                // Toggles whether the original photo is deleted after compression
                FC15PhotoCompressSettingActivity settingActivity = (FC15PhotoCompressSettingActivity) o;
                int i2 = FC15PhotoCompressSettingActivity.DEFAULT_CODE;
                settingActivity.getClass();
                // The stored flag falls back to true. When nothing is stored yet, a click stores
                // false, logs setting_no_delete_original and unchecks the switch.
                boolean a = Prefs.getBoolean("key_photo_compress_delete_origin", "__global_config__", true);
                if (!a) {
                    StringFormatter.logEvent("photo_compress", "setting_delete_original");
                } else {
                    StringFormatter.logEvent("photo_compress", "setting_no_delete_original");
                }
                boolean z = !a;
                // The preference, the switch and the view-model option all receive the same z,
                // which keeps the three in step.
                Prefs.putBoolean("key_photo_compress_delete_origin", "__global_config__", z);
                ((PhotoCompressSettingBinding) settingActivity.binding).switchDeleteOrigin.setChecked(z);
                OptionProvider.Option deleteOriginOption = new OptionProvider.Option();
                deleteOriginOption.enabled = z;
                settingActivity.viewModel.setOption(deleteOriginOption);
                return;
        }
    }
}
