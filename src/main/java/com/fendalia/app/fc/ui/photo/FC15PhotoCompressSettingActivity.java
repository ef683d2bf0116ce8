/*
 * Settings screen for photo compression. proceed obtains a CompressApi and sets the
 * delete-original switch from the global config, and onDestroy releases that CompressApi.
 */
package com.fendalia.app.fc.ui.photo;

import com.ludashi.clean.R;
import com.mellenex.support.ActivityFc15PhotoCompressSettingBinding;
import com.mellenex.support.BannerAdView;
import com.mellenex.support.ErrorHandler;
import com.mellenex.support.CompressApi;
import com.mellenex.support.Prefs;
import com.mellenex.support.ProgressViewModel;
import com.mellenex.support.SettingClickListener;
import com.fendalia.app.fc.ui.BaseFunctionActivity;

public class FC15PhotoCompressSettingActivity extends BaseFunctionActivity {
    public static final int DEFAULT_CODE = 0;
    public CompressApi viewModel;

    @Override
    public final int getPageType() {
        return 15;
    }

    @Override
    public final boolean isNotificationAnim() {
        return true;
    }

    @Override
    public final void proceed() {
        super.proceed();
        // The switch reads key_photo_compress_delete_origin from the __global_config__ store and
        // is on when the key was never saved. Clicks go to SettingClickListener with code 1.
        this.viewModel = (CompressApi) ErrorHandler.of(this).get(CompressApi.class);
        ((ActivityFc15PhotoCompressSettingBinding) this.binding).switchDeleteOrigin.setChecked(Prefs.getBoolean("key_photo_compress_delete_origin", "__global_config__", true));
        ((ActivityFc15PhotoCompressSettingBinding) this.binding).switchDeleteOrigin.setOnClickListener(new SettingClickListener(this, 1));
    }

    @Override
    public final ProgressViewModel createModel() {
        return null;
    }

    @Override
    public final BannerAdView createWorker() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fc15_photo_compress_setting;
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_setting;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CompressApi compressModule = this.viewModel;
        // Null when proceed never ran, so there is nothing to release then.
        if (compressModule != null) {
            compressModule.destroy();
        }
    }
}
