/*
 * Click handler for the clean confirmation. It tells the activity a clean has started, sets the
 * shared result flag, closes the confirm dialog, makes the header container visible, then asks the
 * activity to load data.
 */
package com.mellenex.support;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.ludashi.clean.R;
import com.fendalia.app.fc.ui.photo.PhotoCleanBaseActivity;

/**
 * 在 onClick 方法中执行清理动画操作
 */
public final class PhotoClearClickListener implements View.OnClickListener {

    public final PhotoCleanBaseActivity activity;
    /** 结果标志数组 */
    public final boolean[] resultFlags;

    /**
     * 构造器
     * @param resultFlags 结果标志数组
     */
    public PhotoClearClickListener(final PhotoCleanBaseActivity activity, final boolean[] resultFlags) {
        this.activity = activity;
        this.resultFlags = resultFlags;
    }

    /**
     * 当动作执行时回调的句柄
     */
    @Override public final void onClick(final View v) {
        int DEFAULT_CODE = PhotoCleanBaseActivity.DEFAULT_CODE;
        activity.onCleanStart();
        // The array is shared with whoever created this listener, so writing index 0 shows them
        // the user confirmed. It needs at least one element.
        resultFlags[0] = true;
        activity.confirmDialog.dismiss();

        // 开始执行清理动画
        final LottieCardBinding jfHolder = activity.headerView;
        // headerView may be null; then only the dialog and data-loading steps run.
        if (null != jfHolder) {
            if (jfHolder.container.getVisibility() != View.VISIBLE) {
                jfHolder.container.setVisibility(View.VISIBLE);
            }
            // 清理动画
            AnimationUtils.loadAnimation(activity, R.anim.clearing);
        }
        activity.loadData();
    }
}
