/*
 * Runnable that finishes the InsertAdActivity it was given; that activity posts it two seconds
 * after an ad is shown.
 */
package com.fendalia.app.ad.ui;

class ActivityFinisher implements Runnable {
    public final InsertAdActivity activity;

    public ActivityFinisher(InsertAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
