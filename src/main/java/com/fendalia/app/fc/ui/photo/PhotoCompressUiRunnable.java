/*
 * Runs one of three UI updates, chosen by type, on an untyped target that is cast to the class
 * that type needs. Type 0 expects a CompressTaskCallback, hides the compressing layout and redraws
 * the list. Type 1 expects a FC15PhotoCompressResultActivity.CompressCallback, hides the loading
 * layout and shows the failure text. Any other value expects the FC15PhotoCompressActivity itself
 * and finishes it. A target of the wrong class makes the cast throw ClassCastException.
 */
package com.fendalia.app.fc.ui.photo;

import android.view.View;

import com.ludashi.clean.R;
import com.mellenex.support.ActivityFc15PhotoCompressBinding;
import com.mellenex.support.ActivityFc15PhotoCompressResultBinding;
import com.fendalia.app.base.BaseActivity;

public final class PhotoCompressUiRunnable implements Runnable {
    public final Object target;
    public final int type;

    public PhotoCompressUiRunnable(Object obj, int i) {
        this.type = i;
        target = obj;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                FC15PhotoCompressActivity activity = ((CompressTaskCallback) target).activity;
                ((ActivityFc15PhotoCompressBinding) activity.binding).compressingLayout.setVisibility(View.INVISIBLE);
                activity.adapter.notifyDataSetChanged();
                return;
            case 1:
                BaseActivity act = ((FC15PhotoCompressResultActivity.CompressCallback) target).activity;
                ((ActivityFc15PhotoCompressResultBinding) act.binding).loadingLayout.setVisibility(View.GONE);
                ((ActivityFc15PhotoCompressResultBinding) act.binding).statusText.setText(R.string.txt_compressing_defeat);
                return;
            default:
                ((FC15PhotoCompressActivity) target).finish();
                return;
        }
    }
}
