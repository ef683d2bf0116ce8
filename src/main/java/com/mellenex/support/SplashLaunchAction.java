/*
 * Decides, for an activity passed in as a plain object, whether to launch the splash screen from
 * the launcher path.
 */
package com.mellenex.support;

import android.app.Activity;

import com.fendalia.app.SplashActivity;
import com.fendalia.app.ad.AdManager;
import com.fendalia.lib.log.Logger;

public final class SplashLaunchAction implements Action {
    @Override
    public final Object invoke(Object obj) {
        // The argument must be an Activity, otherwise the cast throws ClassCastException.
        Activity activity = (Activity) obj;
        // All three checks must pass: the activity implements ColdStartGate, it asks for the
        // splash screen, and AdManager allows an open ad. Both branches return null.
        if ((activity instanceof ColdStartGate) && ((ColdStartGate) activity).shouldShowSplash() && AdManager.getInstance().isOpenAdAllowed()) {
            Logger.debugJoined("ActivityStackMgr", "即将展示开屏页， 当前前台页面：".concat(activity.getClass().getSimpleName()));
            activity.startActivity(SplashActivity.createIntent(AppContextHolder.getAppContext(), "from_launcher", null));
            return null;
        }
        return null;
    }
}
