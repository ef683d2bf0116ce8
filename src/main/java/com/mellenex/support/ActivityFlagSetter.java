package com.mellenex.support;

import com.fendalia.app.base.BaseActivity;
import com.fendalia.app.fc.ui.result.FCResultActivity;
import com.fendalia.app.main.MainActivity;

/**
 * kind selects the activity type. The activity passed in must match it, or invoke throws
 * ClassCastException.
 */
public final class ActivityFlagSetter implements ActionSupplier {
    public final int kind;
    public final BaseActivity activity;

    public ActivityFlagSetter(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            // 0 means FCResultActivity; any other value treats the activity as MainActivity.
            case 0:
                int i2 = FCResultActivity.DEFAULT_FUNC_CODE;
                ((FCResultActivity) baseActivity).returnFromSettings = true;
                return null;
            default:
                int i3 = MainActivity.DEFAULT_VALUE;
                ((MainActivity) baseActivity).returnFromSettings = true;
                return null;
        }
    }
}
