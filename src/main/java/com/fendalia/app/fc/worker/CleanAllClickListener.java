/*
 * Handles the clean-all button on the notification cleaning screen. It logs a click event with the
 * source page and the result function name, then starts cleaning through the presenter.
 */
package com.fendalia.app.fc.worker;

import android.view.View;

import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.AnalyticsReporter;

class CleanAllClickListener implements View.OnClickListener {
    public final NotificationCleanPresenter presenter;

    public CleanAllClickListener(NotificationCleanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        NotificationCleanPresenter presenter = this.presenter;
        AnalyticsManager.getInstance().logEventWithParams("notification_clean", "notification_clean_all_click", new String[]{presenter.activity.fromPage, AnalyticsReporter.nameOf(presenter.activity.resultFuncCode)});
        // Logging comes first, so the event is recorded even when startClean stops early on an
        // inactive presenter.
        presenter.startClean();
    }
}
