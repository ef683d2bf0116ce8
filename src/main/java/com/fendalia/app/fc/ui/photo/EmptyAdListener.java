/*
 * Load callback that ignores both success and failure, for calls that need a listener but not its
 * outcome.
 */
package com.fendalia.app.fc.ui.photo;

import com.mellenex.support.LoadCallback;

class EmptyAdListener implements LoadCallback {
    public EmptyAdListener() {
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onFailure() {
    }
}
