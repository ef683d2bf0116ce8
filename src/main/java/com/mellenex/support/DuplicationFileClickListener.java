/*
 * One click listener class serves every button of the duplicate-file screen, choosing its
 * behaviour from the action code fixed at construction. Action 0 toggles smart selection and 1
 * opens a delete confirmation dialog. That dialog's buttons are themselves instances of this
 * class, with code 4 to delete and 5 to cancel. Codes 2 and 3 dismiss the loading dialog, either
 * staying or leaving for MainActivity, and any other code closes the scan dialog. Every case
 * reaches shared state through the DuplicateFilePresenter: its activity, its groups, and its
 * loadingDialog, confirmDialog and scanDialog.
 */
package com.mellenex.support;

import android.view.View;

import com.ludashi.clean.R;
import com.fendalia.app.dialog.CommonDialog;
import com.fendalia.app.fc.ui.BaseFunctionActivity;
import com.fendalia.app.fc.ui.FC7DuplicationFileActivity;
import com.fendalia.app.fc.worker.DuplicateFilePresenter;
import com.fendalia.app.main.MainActivity;

import java.util.Iterator;

public final class DuplicationFileClickListener implements View.OnClickListener {
    /**
     * action picks the branch in onClick: codes 0 to 5 have their own cases and every other value
     * falls to default.
     */
    public final int action; public final DuplicateFilePresenter worker;

    public DuplicationFileClickListener(DuplicateFilePresenter worker, int action) {
        this.action = action;
        this.worker = worker;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                DuplicateFilePresenter worker = this.worker;;
                AnalyticsManager analytics = AnalyticsManager.getInstance();
                // The presenter's activity is cast to FC7DuplicationFileActivity, so a presenter
                // hosted by another activity type throws ClassCastException here.
                FC7DuplicationFileActivity fC7DuplicationFileActivity = (FC7DuplicationFileActivity) worker.activity;
                analytics.logEventWithParams((String) NotificationTypeMap.typeNames.get(fC7DuplicationFileActivity.pageCode), "smart_select_click", new String[]{fC7DuplicationFileActivity.fromPage, AnalyticsReporter.nameOf(fC7DuplicationFileActivity.resultFuncCode)});
                // The new state is the inverse of the smart-select text's selected flag, so
                // repeated clicks alternate, and the view flag and selectAll stay in step.
                boolean z = !((BaseScanBinding) fC7DuplicationFileActivity.binding).topBar.smartSelectText.isSelected();
                ((BaseScanBinding) fC7DuplicationFileActivity.binding).topBar.smartSelectText.setSelected(z);
                worker.selectAll(z);
                return;
            case 1:
                DuplicateFilePresenter worker2 = this.worker;
                // When ClickGuard refuses the click, nothing at all happens.
                if (ClickGuard.getInstance().canClick()) {
                    Iterator it = worker2.groups.iterator();
                    while (it.hasNext()) {
                        Iterator it2 = ((RepeatGroupModel) it.next()).items.iterator();
                        while (it2.hasNext()) {
                            boolean z2 = ((RepeatFileItem) it2.next()).fileInfo.isSelected;
                        }
                    }
                    // The dialog opens only when the presenter reports a selection; otherwise the
                    // click returns silently.
                    if (worker2.hasSelection()) {
                        CommonDialog.CommonDialogBuilder commonDialogBuilder = new CommonDialog.CommonDialogBuilder();
                        BaseFunctionActivity baseFunctionActivity = worker2.activity;
                        FC7DuplicationFileActivity fC7DuplicationFileActivity2 = (FC7DuplicationFileActivity) baseFunctionActivity;
                        String string = fC7DuplicationFileActivity2.getString(R.string.delete_confirm);
                        DialogParams dialogParams = commonDialogBuilder.data;
                        dialogParams.title = string;
                        dialogParams.message = fC7DuplicationFileActivity2.getString(R.string.txt_file_delete_confirm_desc);
                        String a = SizeFormatter.format(worker2.getSelectedSize());
                        // The built dialog is kept on the presenter so that action 5 can later
                        // dismiss it through this field.
                        worker2.confirmDialog = commonDialogBuilder.build();
                        dialogParams.sizeText = a;
                        commonDialogBuilder.setConfirmColor();
                        // The confirm-labelled text goes on the negative button, wired to action 4
                        // which deletes; the cancel text goes on the positive button, wired to
                        // action 5.
                        commonDialogBuilder.setNegativeButton(fC7DuplicationFileActivity2.getString(R.string.txt_dialog_btn_confirm), new DuplicationFileClickListener(worker2, 4));
                        dialogParams.dismissListener = new DuplicationFileDismissListener(worker2, 0);
                        commonDialogBuilder.setPositiveButton(fC7DuplicationFileActivity2.getString(R.string.txt_dialog_btn_cancel), new DuplicationFileClickListener(worker2, 5));
                        worker2.confirmDialog.show(fC7DuplicationFileActivity2.getSupportFragmentManager(), "FC7DuplicationFileActivity");
                        // The clean dialog is reported only after show() has been called.
                        AnalyticsReporter.reportCleanShow(baseFunctionActivity);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Continue: reports the event and dismisses the loading dialog, staying on this
                // screen.
                AnalyticsReporter.reportBackContinue(this.worker.activity);
                this.worker.loadingDialog.dismiss();
                return;
            case 3:
                DuplicateFilePresenter worker3 = this.worker;
                BaseFunctionActivity baseFunctionActivity2 = worker3.activity;
                AnalyticsReporter.reportBackExit(baseFunctionActivity2);
                worker3.loadingDialog.dismiss();
                FC7DuplicationFileActivity fC7DuplicationFileActivity3 = (FC7DuplicationFileActivity) baseFunctionActivity2;
                // Exit: opens MainActivity tagged from_back_page, then finishes this activity so
                // it leaves the back stack.
                fC7DuplicationFileActivity3.startActivity(MainActivity.createIntent(fC7DuplicationFileActivity3, "from_back_page"));
                fC7DuplicationFileActivity3.finish();
                return;
            case 4:
                // Confirm in the delete dialog: hands this presenter to the static cleaner.
                DuplicateFilePresenter.cleanSelectedFiles(this.worker);
                return;
            case 5:
                AnalyticsReporter.reportCleanClose(this.worker.activity);
                // Cancel relies on case 1 having already stored confirmDialog on the presenter.
                this.worker.confirmDialog.dismiss();
                return;
            default:
                AnalyticsReporter.reportFileOpenClose(this.worker.activity);
                this.worker.scanDialog.dismiss();
                // After dismissal the field is cleared, so the presenter no longer holds the
                // dialog.
                this.worker.scanDialog = null;
                return;
        }
    }
}
