package com.mellenex.support;

import com.google.android.gms.appset.AppSetIdInfo;

/**
 * Holder of the app set id delivered by Play services (TaggedListener.onSuccess). Reached only
 * from an SDK branch that no app job runs.
 */
public class AppState {
    public AppSetIdInfo appSetIdInfo;

    public static void onAppSetIdLoaded(AppState state, AppSetIdInfo info) {
        state.appSetIdInfo = info;
    }
}
