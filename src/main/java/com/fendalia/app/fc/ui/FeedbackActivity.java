/*
 * Sends user feedback by mail, with the route chosen by how many mail apps FeedbackHelper finds.
 * With none, a system chooser is opened for an ACTION_SEND mail intent carrying the address,
 * subject and device info. With one, that app is used directly and the screen finishes. With more
 * than one, a FeedbackDialog lists them, and onItemSelected sends through the chosen app,
 * dismisses the dialog and finishes.
 */
package com.fendalia.app.fc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ludashi.clean.R;
import com.mellenex.support.BaseDataBinding;
import com.mellenex.support.MailApp;
import com.fendalia.app.base.BaseActivity;
import com.fendalia.app.dialog.FeedbackDialog;
import com.fendalia.app.tool.FeedbackHelper;

import java.util.ArrayList;

public class FeedbackActivity extends BaseActivity<BaseDataBinding> implements FeedbackDialog.ItemSelectListener {

    public static final int DEFAULT_CODE = 0;

    /**
     * Created lazily on the first multi-app case and reused afterwards, with this activity as its
     * selection listener.
     */
    public FeedbackDialog chooserDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public final int getTitleRes() {
        return 0;
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        initResources();
    }

    @Override
    public final boolean shouldShowAd() {
        return false;
    }

    private void initResources() {
        // The base layout's title view is hidden, since getTitleRes supplies no title.
        findViewById(R.id.title).setVisibility(View.GONE);
        final FeedbackHelper helper = FeedbackHelper.getInstance();
        final ArrayList<MailApp> appItems = helper.queryMailApps();
        if (appItems.size() == 0) {
            String[] sendArr = {"feedback@mailbox.example"};
            Intent send = new Intent(android.content.Intent.ACTION_SEND);
            // The message/rfc822 type limits the chooser to apps that handle mail; in this branch
            // the activity is not finished after the chooser opens.
            send.setType("message/rfc822");
            send.putExtra(android.content.Intent.EXTRA_EMAIL, sendArr);
            send.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.txt_switcher_feedback));
            // Concatenating with an empty string turns deviceInfo into text, so a null value is
            // sent as "null".
            send.putExtra(android.content.Intent.EXTRA_TEXT, FeedbackHelper.deviceInfo + "");
            startActivity(Intent.createChooser(send, getResources().getString(R.string.txt_feedback_select_email_title)));
        } else if (appItems.size() == 1) {
            FeedbackHelper.getInstance().sendFeedback(appItems.get(0));
            finish();
        } else {
            if (chooserDialog == null) {
                chooserDialog = new FeedbackDialog(this);
                if (chooserDialog.itemListener != null) {
                    chooserDialog.itemListener = null;
                }
                chooserDialog.itemListener = this;
            }
            // Showing the dialog toggles: if it is already visible, this call dismisses it
            // instead.
            if (chooserDialog.isShowing()) {
                chooserDialog.dismiss();
            } else {
                chooserDialog.show();
            }
        }
    }

    @Override
    public final void onItemSelected(MailApp sendItem) {
        FeedbackHelper.getInstance().sendFeedback(sendItem);
        if (chooserDialog != null) chooserDialog.dismiss();
        finish();
    }
}
