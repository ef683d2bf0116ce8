/*
 * Decides whether to show the splash screen again when the app comes back from the background.
 * ON_STOP sets the shared AppState.wasInBackground flag and ON_RESUME clears it. A resume while
 * the flag is set checks the newest entry in ActivityHolder.activities, and if that entry passes
 * every check it is handed to SplashLaunchAction.invoke.
 */
package com.mellenex.support;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.fendalia.app.AppState;
import com.fendalia.lib.log.Logger;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

public final class ActivityStackObserver implements LifecycleEventObserver {

    /**
     * Only ON_RESUME, ON_STOP and ON_PAUSE are handled; every other event is ignored.
     */
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            Logger.debugJoined("ActivityStackMgr", "应用进入前台");

            if (AppState.wasInBackground) {//从后台返回的前台
                SplashLaunchAction action = new SplashLaunchAction();
                List<WeakReference<Activity>> stack = ActivityHolder.activities;
                Activity a = null;
                Reference<Activity> reference;
                Activity top;
                // The last list element is taken as the foreground activity. An empty list, a null
                // entry or a reference whose activity was collected all leave top null, and no
                // splash is launched.
                if (!stack.isEmpty() && (reference = stack.get(stack.size() - 1)) != null) {
                    top = reference.get();
                } else {
                    top = null;
                }
                if (top != null) {
                    if (!top.isDestroyed() && !top.isFinishing()) {
                        // Activities outside the app's own package are ad pages
                        if (!top.getClass().getName().contains("com.fendalia.app")) {
                            Logger.debugJoined("ActivityStackMgr",
                                    "返回开屏页检查， 当前前台页面："
                                    + top
                                    + "是一个广告Activity， 不做返回开屏页展示");
                        } else if (!ActivityHolder.label.equals(top.getClass().getSimpleName())) {
                            Logger.debugJoined("ActivityStackMgr",
                                    SpanUtils.appendTwo(new StringBuilder("返回开屏页检查， 当前前台页面：")
                                    .append(top.getClass().getSimpleName())
                                    .append("与应用回到后台时时不是同一个activity:{"),
                                    ActivityHolder.label, "}， 不做返回开屏页展示"));
                        } else if (top instanceof LifecycleOwner && ((LifecycleOwner) top).getLifecycle()
                                .getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            // Reached only when top's class name contains the app package, its
                            // simple name equals ActivityHolder.label, and its lifecycle is at
                            // least STARTED.
                            a = top;
                        } else {
                            Logger.debugJoined("ActivityStackMgr",
                                    "返回开屏页检查， 当前前台页面："
                                    + top
                                    + "未处于展示状态， 不做返回开屏页展示");
                        }
                    } else {
                        Logger.debugJoined("ActivityStackMgr",
                                "返回开屏页检查， 当前前台页面："
                                + top
                                + " 无效，不做返回开屏页展示");
                    }
                }
                // a stays null after any failed check, so the splash action runs at most once per
                // resume.
                if (null != a) {
                    action.invoke(a);
                }

            }
            // Cleared on every resume, even when no splash was shown, so a later resume without an
            // ON_STOP between never relaunches it.
            AppState.wasInBackground = false;
        } else if (event == Lifecycle.Event.ON_STOP) {
            AppState.wasInBackground = true;
            Logger.debugJoined("ActivityStackMgr", "应用进入后台");
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            // The flag is not touched here, so a pause followed by a resume with no stop does not
            // count as a return from the background.
            Logger.debugJoined("ActivityStackMgr", "应用即将进入后台或是被其他应用的半透明页面覆盖");
        }
    }
}
