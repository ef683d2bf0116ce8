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
        // id picks what this observer handles: 0 is status text, 1 is a progress value, and any
        // other value is the end of the scan.
        switch (id) {
            case 0: {
                String title = (String) value;
                ((ActivityFc11VirusScanBinding) activity.binding).scanText.setText(title);
                return;
            }
            case 1: {
                Integer n = (Integer) value;
                ((ActivityFc11VirusScanBinding) activity.binding).scanProgress.setProgress(n.intValue());
                return;
            }
            default: {
                // A null or empty result list goes to the generic result page instead of the virus
                // result screen.
                ArrayList results = ((VirusScanViewModel) activity.viewModel).results;
                if (results != null && !results.isEmpty()) {
                    // Copies the list so that later changes to the view model's results do not
                    // alter what the intent carries.
                    ArrayList list = new ArrayList<>(results);
                    String from = activity.from;
                    int funcCode = activity.funcCode;
                    String normalizedFrom = FromKeyUtils.normalize(from);
                    Intent intent = new Intent(activity, FC11VirusResultActivity.class);
                    intent.putExtra("result", list);
                    intent.putExtra("intent_key_from", FromKeyUtils.normalize(normalizedFrom));
                    intent.putExtra("key_result_page_func_code", funcCode);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    ResultItem item = ResultItem.create(activity.resultTitle, 0L);
                    String from = activity.from;
                    FCResultActivity.start(activity.funcCode, activity, item, from);
                    FuncUsageTracker.markUsed(11);
                }
                // Set in both branches, after the next screen has been started.
                activity.scanFinished = true;
                return;
            }
        }
    }
}
