/*
 * Sets the returnFromSettings flag on an activity and returns null, picking the activity type by
 * kind. Kind 0 casts the activity to FCResultActivity and any other kind casts it to MainActivity,
 * so a mismatched pair throws ClassCastException.
 */
package com.mellenex.support;

import com.fendalia.app.base.BaseActivity;
import com.fendalia.app.fc.ui.result.FCResultActivity;
import com.fendalia.app.main.MainActivity;

public final class ActivityFlagSetter implements ActionSupplier {
    /**
     * Fixed at construction; 0 selects the FCResultActivity branch and every other value the
     * MainActivity one.
     */
    public final int kind;
    public final BaseActivity activity;

    public ActivityFlagSetter(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (kind) {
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
