/*
 * Reacts to background-state changes of the stored instance. Only a move to the background
 * triggers work, which calls c() on the object held in the instance's h field.
 */
package com.mellenex.support;

public final class BackgroundStateListener implements com.google.firebase.a.b {
    public final com.google.firebase.a app;

    public BackgroundStateListener(com.google.firebase.a app) {
        this.app = app;
    }

    @Override
    public final void onBackgroundStateChanged(boolean isForeground) {
        com.google.firebase.a app = this.app;
        if (!isForeground) {
            app.h.get().c();
            return;
        }
        Object obj = com.google.firebase.a.j;
        app.getClass();
    }
}
