/*
 * Handles the clicks on the photo compress screen, and clickType picks one of four actions on the
 * FC15PhotoCompressActivity it holds. The actions are: keep going from the exit dialog, leave for
 * MainActivity, start compressing the chosen photos, or open the result page for the first summary
 * item. All four buttons share the activity's exitDialog, compressing flag, totalSize and
 * viewModel, which are read and written here. Starting compression hands a CompressTaskCallback to
 * the view model, and its callbacks later lower the compressing flag and hide the compressing
 * layout.
 */
package com.fendalia.app.fc.ui.photo;

import pritania.sdk.entry.ImageInfo;
import android.view.View;
import android.widget.Toast;

import com.ludashi.clean.R;
import com.mellenex.support.AnalyticsReporter;
import com.mellenex.support.AnalyticsHelper;
import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.ActivityFc15PhotoCompressBinding;
import com.fendalia.app.main.MainActivity;

public final class CompressClickListener implements View.OnClickListener {

    public final FC15PhotoCompressActivity activity;
    /**
     * Picks the action in onClick: 0 keeps going, 1 exits, 2 compresses, and any other value opens
     * the result page.
     */
    public final int clickType;

    public CompressClickListener(FC15PhotoCompressActivity activity, int i) {
        this.clickType = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0: {
                FC15PhotoCompressActivity activity = this.activity;
                int i = FC15PhotoCompressActivity.DEFAULT_CODE;
                activity.getClass();
                AnalyticsReporter.reportBackContinue(activity);
                activity.exitDialog.dismiss();
                return;
            }
            case 1: {
                FC15PhotoCompressActivity activity = this.activity;
                // Calls viewModel.cancel() only when case 2 has raised compressing; otherwise the
                // exit goes straight on.
                if (activity.compressing) {
                    activity.viewModel.cancel();
                }
                AnalyticsReporter.reportBackExit(activity);
                activity.exitDialog.dismiss();
                activity.startActivity(MainActivity.createIntent(activity, "from_back_page"));
                activity.finish();
                return;
            }
            case 2: {
                FC15PhotoCompressActivity activity = this.activity;
                int i = FC15PhotoCompressActivity.DEFAULT_CODE;
                activity.getClass();
                                AnalyticsManager.logEvent("photo_compress", "compress_button_click");
                // Compression starts only when the summary's index is above zero; at zero the
                // click is logged and nothing else happens.
                if (activity.viewModel.getSummary().index > 0) {
                    // Drops the dialog reference and raises compressing, which case 1 checks and
                    // CompressTaskCallback lowers again.
                    activity.exitDialog = null;
                    activity.compressing = true;
                    ((ActivityFc15PhotoCompressBinding) activity.binding).compressingLayout.setVisibility(View.VISIBLE);
                    ((ActivityFc15PhotoCompressBinding) activity.binding).compressAnimView.playAnimation();
                    // totalSize is taken from the summary's timestamp before the work starts;
                    // CompressResultRunnable later formats it and passes it to openResult.
                    activity.totalSize = activity.viewModel.getSummary().timestamp;
                    activity.viewModel.compressItems(new CompressTaskCallback(activity), activity.viewModel.getSummary().items, activity.viewModel.getOption().enabled);
                }
                return;
            }
            default: {
                FC15PhotoCompressActivity activity = this.activity;
                // A null list and an empty list both fall through to the failure toast; otherwise
                // item 0, cast to ImageInfo, is opened.
                if (activity.viewModel.getSummary().items != null && activity.viewModel.getSummary().items.size() > 0) {
                    AnalyticsHelper.logEvent("photo_compress", "optimize_result_click");
                    FC15PhotoCompressResultActivity.start(activity, (ImageInfo) activity.viewModel.getSummary().items.get(0));
                    return;
                } else {
                    Toast.makeText(activity, activity.getString(R.string.txt_compress_result_defeat), 0).show();
                    return;
                }
            }
        }
    }
}
