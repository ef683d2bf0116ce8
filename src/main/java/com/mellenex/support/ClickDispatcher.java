/*
 * Single click listener that picks its behaviour from an integer kind fixed at construction. It
 * casts the stored payload to the type that kind expects. Kinds 0 to 2 pass payload and view to
 * library static methods. Kind 3 finishes a rating dialog. Kinds 4 and 5 open a delete
 * confirmation for a file presenter. Kind 6 delegates to a list adapter's row listener, and every
 * other kind treats payload as a BaseFunctionItem.
 */
package com.mellenex.support;

import android.content.Intent;
import android.view.View;

import com.applovin.impl.a.a.a_2;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.ludashi.clean.R;
import com.fendalia.app.dialog.CommonDialog;
import com.fendalia.app.dialog.FiveStarDialog;
import com.fendalia.app.fc.ui.BaseFunctionActivity;
import com.fendalia.app.fc.ui.FC8BigFileActivity;
import com.fendalia.app.fc.ui.FC9VideoCleanActivity;
import com.fendalia.app.fc.ui.FeedbackActivity;
import com.fendalia.app.fc.worker.BigFilePresenter;
import com.fendalia.app.fc.worker.VideoCleanPresenter;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * The opcode selects the branch in onClick, so the owner must be of the type that branch casts
     * to.
     */
    public ClickDispatcher(Object owner, int opcode) {
        this.kind = opcode;
        this.payload = owner;
    }

    public final int kind;
    public final Object payload;

    @Override
    public void onClick(View view) {
        // Each case casts payload to its own type, so a mismatched kind and owner pair fails with
        // ClassCastException when the click happens, not at construction.
        switch (kind) {
            case 0:
                a_2.e((a_2) payload, view);
                break;
            case 1:
                com.applovin.impl.a.a.b.a.c.a((com.applovin.impl.a.a.b.a.c) payload, view);
                break;
            case 2:
                MaxNativeAdView.b((MaxNativeAd) payload, view);
                break;
            case 3: {
                FiveStarDialog dialog = (FiveStarDialog) payload;
                // Any rating below 5, for example 4.5, leads to the in-app feedback screen; only a
                // full 5 takes the store path.
                if (((TextFiveStarBinding) dialog.binding).rating.getRating() < 5) {
                    AnalyticsManager.getInstance().getClass();
                    AnalyticsManager.logEvent("rate", "rate_popup_feedback_click");
                    dialog.getContext().startActivity(new Intent(dialog.getContext(), FeedbackActivity.class));
                } else {
                    // The callback is optional; when it is null the store path still logs, stores
                    // user_already_scored and opens the app page for this package.
                    FiveStarDialog.FiveStarCallback callback = dialog.callback;
                    if (callback != null) {
                        callback.onRated();
                    }
                    AnalyticsManager.getInstance().getClass();
                    AnalyticsManager.logEvent("rate", "rate_popup_submit_click");
                    Prefs.putBoolean("user_already_scored", null, true);
                    PlayStoreUtils.openAppPage(dialog.getContext(), dialog.getContext().getPackageName(), "google");
                }
                // Both branches reach this line, so the dialog closes whichever way the user
                // rated.
                dialog.dismiss();
                break;
            }
            case 4: {
                FC8BigFileActivity host = (FC8BigFileActivity) payload;
                BigFilePresenter workerRef = (BigFilePresenter) host.worker;
                // With nothing selected the click does nothing and no dialog is built.
                if (workerRef.hasSelectedItems()) {
                    BaseFunctionActivity activity = workerRef.activity;
                    // No dialog is shown when the presenter has no activity or that activity is
                    // finishing.
                    if (activity != null && !((FC8BigFileActivity) activity).isFinishing()) {
                        FC8BigFileActivity mActivity = (FC8BigFileActivity) activity;
                        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder();
                        builder.data.title = mActivity.getString(R.string.delete_confirm);
                        builder.data.message = mActivity.getString(R.string.txt_file_delete_confirm_desc);
                        // The size text reflects the presenter's selection at the moment of the
                        // click.
                        String str = SizeFormatter.format(workerRef.getSelectedSize());
                        workerRef.clearDialog = builder.build();
                        builder.data.sizeText = str;
                        builder.setConfirmColor();
                        // The negative slot carries the confirm label with listener kind 3; the
                        // positive slot carries the cancel label with kind 4.
                        builder.setNegativeButton(mActivity.getString(R.string.txt_dialog_btn_confirm), new DialogClickListener(workerRef, 3));
                        builder.data.onCancel = new DialogCancelListener(workerRef, 1);
                        builder.setPositiveButton(mActivity.getString(R.string.txt_dialog_btn_cancel), new DialogClickListener(workerRef, 4));
                        AnalyticsReporter.reportCleanShow(activity);
                        // The built dialog stays on the presenter's clearDialog field and is shown
                        // under the tag FC8BigFile.
                        workerRef.clearDialog.show(mActivity.getSupportFragmentManager(), "FC8BigFile");
                    }
                    break;
                }
                break;
            }
            case 5: {
                FC9VideoCleanActivity activity = (FC9VideoCleanActivity) payload;
                VideoCleanPresenter workerRef = (VideoCleanPresenter) activity.worker;
                // Same confirmation flow as kind 4 for the video presenter, shown under the tag
                // VideoClear, with analytics reported after showing.
                if (workerRef.hasSelectedItems()) {
                    CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder();
                    BaseFunctionActivity baseActivity = workerRef.activity;
                    FC9VideoCleanActivity mActivity = (FC9VideoCleanActivity) baseActivity;
                    builder.data.title = mActivity.getString(R.string.delete_confirm);
                    builder.data.message = mActivity.getString(R.string.txt_file_delete_confirm_desc);
                    String str = SizeFormatter.format(workerRef.getSelectedSize());
                    workerRef.clearDialog = builder.build();
                    builder.data.sizeText = str;
                    builder.setConfirmColor();
                    builder.setNegativeButton(mActivity.getString(R.string.txt_dialog_btn_confirm), new DialogButtonClickListener(workerRef, 3));
                    builder.data.onCancel = new VideoCleanDialogKeyListener(workerRef, 1);
                    builder.setPositiveButton(mActivity.getString(R.string.txt_dialog_btn_cancel), new DialogButtonClickListener(workerRef, 4));
                    workerRef.clearDialog.show(mActivity.getSupportFragmentManager(), "VideoClear");
                    AnalyticsReporter.reportCleanShow(baseActivity);
                    break;
                }
                break;
            }
            case 6: {
                WhiteListAdapter holder = (WhiteListAdapter) payload;
                // A null row listener means the click is ignored.
                View.OnClickListener clickListener = holder.rowClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            default: {
                // Any kind outside 0 to 6 lands here, so the payload must then be a
                // BaseFunctionItem.
                BaseFunctionItem baseFun = (BaseFunctionItem) payload;
                baseFun.onItemClick(true);
            }
        }
    }
}
