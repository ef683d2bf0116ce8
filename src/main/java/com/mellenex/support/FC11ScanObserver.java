/*
 * Observer for the virus-scan screen whose role is fixed by the id given at construction. Id 0
 * sets the title text, id 1 sets the progress bar, and any other id treats the change as scan
 * completion. On completion it opens the virus result screen with a copy of the worker's results.
 * With no results, it opens the generic result page and saves the last execute time for feature 11
 * instead. Both paths then let the activity exit.
 */
package com.mellenex.support;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.fendalia.app.fc.model.ResultItem;
import com.fendalia.app.fc.ui.FC11VirusResultActivity;
import com.fendalia.app.fc.ui.FC11VirusScanActivity;
import com.fendalia.app.fc.ui.result.FCResultActivity;

import java.util.ArrayList;

public final class FC11ScanObserver implements Observer {
    public final int id;
    public final FC11VirusScanActivity activity;

    public FC11ScanObserver(FC11VirusScanActivity activity, int i) {
        this.id = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        int id = this.id;
        FC11VirusScanActivity activity = this.activity;
        // Each id casts the value differently, so an instance must observe a source of the
        // matching type: String for id 0 and Integer for id 1.
        switch (id) {
            case 0: {
                String title = (String) value;
                ((ScanViewBinding) activity.binding).titleView.setText(title);
                return;
            }
            case 1: {
                Integer n = (Integer) value;
                ((ScanViewBinding) activity.binding).progressBar.setProgress(n.intValue());
                return;
            }
            default: {
                ArrayList results = ((VirusScanPresenter) activity.worker).results;
                // A null list and an empty list are treated alike and both lead to the generic
                // result page.
                if (results != null && !results.isEmpty()) {
                    // Copies the list, so the intent carries a snapshot that later changes to the
                    // worker's list do not affect.
                    ArrayList list = new ArrayList<>(results);
                    String from = activity.fromPage;
                    int funcCode = activity.resultFuncCode;
                    String normalizedFrom = AnalyticsReporter.normalizeSource(from);
                    Intent intent = new Intent(activity, FC11VirusResultActivity.class);
                    intent.putParcelableArrayListExtra("result", list);
                    intent.putExtra("intent_key_from", AnalyticsReporter.normalizeSource(normalizedFrom));
                    intent.putExtra("key_result_page_func_code", funcCode);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    ResultItem item = ResultItem.create(activity.getPageType(), 0L);
                    String from = activity.fromPage;
                    FCResultActivity.launch(activity.resultFuncCode, activity, item, from);
                    PushConfigStore.saveLastExecuteTime(11);
                }
                // Set on both branches, only after the next screen has been launched.
                activity.exitAllowed = true;
                return;
            }
        }
    }
}
