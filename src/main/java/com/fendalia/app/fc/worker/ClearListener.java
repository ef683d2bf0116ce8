package com.fendalia.app.fc.worker;



import com.mellenex.support.ScanViewBinding2;
import com.fendalia.app.fc.helper.BigFileClearHelper;
import com.fendalia.lib.log.Logger;

/**
 * 清理回调
 */
class ClearListener implements BigFileClearHelper.ClearCallback {

    public final BigFilePresenter presenter;

    public ClearListener(BigFilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClearStart() {
        Logger.debugJoined("FC8BigFile", "onClearStart");
    }

    /**
     * The result is deferred until the header animation ends. A repeat count of 1 lets the
     * animation stop, so onAnimationEnd can fire.
     */
    @Override
    public final void onClearFinish(boolean fromUser) {
        // The size is read when the animation ends, from the selection that category still
        // holds at that moment.
        CleanAnimFinisher.start(((ScanViewBinding2) presenter.activity.binding).headerBinding.animationView, () -> {
            Logger.debugJoined("FC8BigFile", "onClearFinish");
            presenter.onCleanFinished(presenter.getSelectedSize(), fromUser);
        });
    }
}
