/*
 * Function item that supplies only a title string.
 */
package com.mellenex.support;

import android.app.Activity;

import com.ludashi.clean.R;

public class SystemCleaningDialog extends BaseFunctionItem {
    public SystemCleaningDialog(Activity activity) {
        super(activity);
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_system_cleaning;
    }

    @Override
    public final int getMessageRes() {
        // 0 is returned where Android expects a resource id, meaning no message; the icon and
        // button getters do the same.
        return 0;
    }

    @Override
    public final int getIconRes() {
        return 0;
    }

    @Override
    public final int getButtonRes() {
        return 0;
    }

    @Override
    public final void setProgressVisible(boolean visible) {}
}
