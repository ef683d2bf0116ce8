/*
 * Ties the banner ad view to the notification-clean animation activity by passing that activity to
 * the generic base constructor.
 */
package com.mellenex.support;

import com.fendalia.app.fc.ui.FC5NotificationCleanAnimActivity;

public class AnimActivityPresenter extends BannerAdView<FC5NotificationCleanAnimActivity> {

    public AnimActivityPresenter(FC5NotificationCleanAnimActivity act) {
        super(act);
    }
}
