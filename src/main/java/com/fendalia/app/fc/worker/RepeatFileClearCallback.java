package com.fendalia.app.fc.worker;



import com.qihoo.cleandroid.sdk.i.repeatfileclear.ICallbackRepeatFileClear;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo;
import com.mellenex.support.BaseScanBinding;

/**
 * Receives the SDK's clear result and reports it only after the cleaning animation ends.
 */
class RepeatFileClearCallback implements ICallbackRepeatFileClear {
    public final DuplicateFilePresenter presenter;

    public RepeatFileClearCallback(DuplicateFilePresenter duplicateFilePresenter) {
        this.presenter = duplicateFilePresenter;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onProgress(int i, int i1, RepeatFileInfo fileInfo) {

    }

    @Override
    public final void onFinished(int i) {
        // Reports selectedSize, computed in cleanSelectedFiles before clearing began, not the
        // value the SDK passes in, once the cleaning animation has ended.
        CleanAnimFinisher.start(((BaseScanBinding) presenter.activity.binding).cleaningLayout.animationView,
                () -> presenter.onCleanFinished(presenter.selectedSize, false));
    }
}
