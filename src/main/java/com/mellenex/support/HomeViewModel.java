package com.mellenex.support;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ludashi.clean.R;
import com.fendalia.app.fc.ui.FC11VirusScanActivity;
import com.fendalia.app.fc.ui.FC1JunkCleanActivity;

/**
 * State of the home tab's status bubble, bound by FragmentHomeBindingImpl. State 0 is the best condition
 * (RAM ring shown), 1 means a junk clean is due and 3 a virus scan is due. The text LiveData are
 * created lazily by the binding; setState points them at the texts of the new state.
 */
public class HomeViewModel extends ViewModel {
    public static final int STATE_BEST = 0;
    public static final int STATE_JUNK_CLEAN = 1;
    public static final int STATE_VIRUS_SCAN = 3;

    public final MutableLiveData<Integer> state = new MutableLiveData<>(STATE_BEST);
    public final MutableLiveData<Integer> statusColor = new MutableLiveData<>(0xFFF12E2E);

    public MutableLiveData<String> freeSpaceText;
    public MutableLiveData<String> totalSpaceText;
    public MutableLiveData<String> usedSpaceText;
    public MutableLiveData<String> memoryUsageText;
    public MutableLiveData<Integer> statusLabelRes;
    public MutableLiveData<Integer> statusTextRes;
    public MutableLiveData<Integer> statusHintRes;
    public MutableLiveData<Integer> statusIconRes;
    public MutableLiveData<Integer> backgroundRes;

    public MutableLiveData<Integer> getState() {
        return state;
    }

    public MutableLiveData<Integer> getStatusColor() {
        return statusColor;
    }

    public void setState(int newState) {
        int label;
        int text;
        int hint;
        int icon;
        if (newState == STATE_JUNK_CLEAN) {
            label = R.string.txt_message_home_status_big_clean;
            text = R.string.txt_title_fc1_junk_clean;
            hint = R.string.txt_home_status_junk_hint;
            icon = R.drawable.ic_home_fc1;
        } else if (newState == STATE_VIRUS_SCAN) {
            label = R.string.txt_home_status_virus_label;
            text = R.string.txt_title_fc11_virus_scan;
            hint = R.string.txt_home_status_virus_hint;
            icon = R.drawable.ic_home_fc11;
        } else {
            label = R.string.txt_message_home_status_small_good;
            text = R.string.txt_message_home_status_small_good;
            hint = R.string.txt_message_home_status_small_good;
            icon = R.mipmap.icon_bg_home;
        }
        if (statusLabelRes == null) {
            statusLabelRes = new MutableLiveData<>();
        }
        if (statusTextRes == null) {
            statusTextRes = new MutableLiveData<>();
        }
        if (statusHintRes == null) {
            statusHintRes = new MutableLiveData<>();
        }
        if (statusIconRes == null) {
            statusIconRes = new MutableLiveData<>();
        }
        // The binding creates these lazily with the best-condition values; creating them here
        // first keeps a state set before the first binding pass.
        statusLabelRes.setValue(label);
        statusTextRes.setValue(text);
        statusHintRes.setValue(hint);
        statusIconRes.setValue(icon);
        state.setValue(newState);
    }

    /**
     * The bubble's action: opens the junk clean or the virus scan for the current state.
     */
    public void onActionClick() {
        Integer current = state.getValue();
        int s = current == null ? STATE_BEST : current;
        if (s == STATE_JUNK_CLEAN) {
            Intent intent = FC1JunkCleanActivity.createIntent(AppContextHolder.appContext, "from_main_icon", true);
            AppContextHolder.appContext.startActivity(intent);
        } else if (s == STATE_VIRUS_SCAN) {
            Intent intent = FC11VirusScanActivity.createIntent(AppContextHolder.appContext, 0, "from_main_icon");
            AppContextHolder.appContext.startActivity(intent);
        }
    }
}
