/*
 * Ad load callback whose success and failure handlers both do nothing.
 */
package com.fendalia.app.dialog;

import com.mellenex.support.LoadCallback;

class AdLoadCallback implements LoadCallback{

    @Override
    public final void onSuccess() {

    }

    @Override
    public final void onFailure() {

    }
}
