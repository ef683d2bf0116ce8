package com.fendalia.app.fc.ui.photo;

import android.view.View;
import android.widget.Toast;

import com.ludashi.clean.R;
import com.mellenex.support.Analytics;
import com.mellenex.support.AnalyticsHelper;
import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.FC15PhotoCompressRawBinding;
import com.fendalia.app.main.MainActivity;

/**
 * One listener shared by several views; clickType picks the action: 0 dismisses the exit dialog, 1
 * leaves for the main screen, 2 starts compression, and any other value opens the result screen
 * for the first selected photo.
 */
public final class CompressClickListener implements View.OnClickListener {

    public final FC15PhotoCompressActivity activity;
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
                AnalyticsManager.logSkipped(activity);
                activity.exitDialog.dismiss();
                return;
            }
            case 1: {
                FC15PhotoCompressActivity activity = this.activity;
                // A running compression is stopped before leaving, so its callbacks stop updating
                // this activity.
                if (activity.compressing) {
                    activity.viewModel.stopCompress();
                }
                activity.startActivity(MainActivity.createIntent(activity, activity.fromPage));
                AnalyticsManager.logEvent(activity);
                activity.exitDialog.dismiss();
                activity.startActivity(MainActivity.createIntent(activity, "from_back_page"));
                activity.finish();
                return;
            }
            case 2: {
                FC15PhotoCompressActivity activity = this.activity;
                int i = FC15PhotoCompressActivity.DEFAULT_CODE;
                activity.getClass();
                Analytics.getInstance().getClass();
                Analytics.logEvent("photo_compress", "compress_button_click");
                // With no photo selected the button does nothing.
                if (activity.viewModel.getSelectedInfo().count > 0) {
                    activity.exitDialog = null;
                    activity.compressing = true;
                    ((FC15PhotoCompressRawBinding) activity.binding).compressingLayout.setVisibility(View.VISIBLE);
                    ((FC15PhotoCompressRawBinding) activity.binding).compressAnimView.d();
                    // The selection's size is captured before compressing starts, because the
                    // result screen reports this value as the space saved.
                    activity.totalSize = activity.viewModel.getSelectedInfo().size;
                    activity.viewModel.compress(new CompressTaskCallback(activity), activity.viewModel.getSelectedInfo().list, activity.viewModel.getOption().quality);
                }
                return;
            }
            default: {
                FC15PhotoCompressActivity activity = this.activity;
                // Checks for null or empty before get(0). If there is nothing to show, a failure
                // toast appears instead.
                if (activity.viewModel.getSelectedInfo().list != null && activity.viewModel.getSelectedInfo().list.size() > 0) {
                    AnalyticsHelper.logEvent("photo_compress", "optimize_result_click");
                    FC15PhotoCompressResultActivity.start(activity, (pritania.sdk.entry.c) activity.viewModel.getSelectedInfo().list.get(0));
                    return;
                } else {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, activity.getString(R.string.txt_compress_result_defeat), 0).show();
                    return;
                }
            }
        }
    }
}
