package com.mellenex.support;

import android.view.View;

import com.fendalia.app.fc.helper.FileOpener;
import com.fendalia.app.fc.ui.FC9VideoCleanActivity;
import com.fendalia.app.fc.ui.adapter.VideoAdapter;
import com.fendalia.app.fc.worker.VideoCleanPresenter;

/**
 * Kind 2: the check box of a video category header; the row is handed to the adapter's listener,
 * which toggles every video of the category. Kind 3: the "play" button of the video dialog; the
 * video is opened, the flag array is set and the dialog closed.
 */
public final class SelectAllClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object extra;
    public final int kind;
    public final Object payload;

    public SelectAllClickListener(Object owner, Object extra, int kind, Object payload) {
        this.owner = owner;
        this.extra = extra;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            VideoCleanPresenter presenter = (VideoCleanPresenter) owner;
            VideoItem video = (VideoItem) payload;
            if (extra instanceof boolean[]) {
                ((boolean[]) extra)[0] = true;
            }
            FC9VideoCleanActivity activity = presenter.activity;
            AnalyticsReporter.reportFileOpenOpen(activity);
            activity.returnFromSettings = true;
            FileOpener.openFile(activity, video.video.playPath, 9, activity.resultFuncCode, activity.fromPage);
            if (presenter.scanDialog != null) {
                presenter.scanDialog.dismiss();
            }
            presenter.scanDialog = null;
            return;
        }
        VideoAdapter adapter = (VideoAdapter) owner;
        if (adapter.listener != null) {
            adapter.listener.onItemClick((LoadState) payload);
        }
    }
}
