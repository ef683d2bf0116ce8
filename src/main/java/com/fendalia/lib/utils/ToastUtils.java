/*
 * Shows toasts through one shared Toast that is created once and then reused with new text, so a
 * new message replaces the one on screen. show always uses showLong and moves to the main thread
 * when needed. showShort does the same work itself.
 */
package com.fendalia.lib.utils;

import android.os.Looper;
import android.widget.Toast;

import com.mellenex.support.AppContextHolder;

public class ToastUtils {

    /**
     * Its duration is fixed by whichever method creates it first. Later calls only change the
     * text, so showShort can still show for the long duration, and the reverse.
     */
    public static Toast toast;

    public static void show(final String message) {

        int corePoolSize = ThreadUtils.corePoolSize;
        if (Looper.getMainLooper() == Looper.myLooper()) {//主线程
            showLong(message);
        } else {//非主线程
            ThreadUtils.runOnMainThread(new Runnable() {

                @Override
                public final void run() {
                    showLong(message);
                }
            });
        }
    }

    /**
     * Uses the shared Toast without switching threads; show calls it only on the main thread.
     * Nothing happens when no application context is available.
     */
    public static void showLong(String message) {
        if (AppContextHolder.getAppContext() != null) {

            if (toast == null) {
                toast = Toast.makeText(AppContextHolder.getAppContext(), message, Toast.LENGTH_LONG);
            } else {
                toast.setText(message);
            }

            toast.show();
        }
    }

    public static void showShort(final String message) {

        int corePoolSize = ThreadUtils.corePoolSize;
        if (Looper.myLooper() == Looper.getMainLooper()) {//判断主线程，弹出Toast

            // Checks AppContextHolder.appContext here, not getAppContext().
            if (AppContextHolder.appContext != null) {

                if (toast == null) {
                    toast = Toast.makeText(AppContextHolder.appContext, message, Toast.LENGTH_SHORT);
                } else {
                    toast.setText(message);
                }

                toast.show();

            }
        } else {// 子线程需要使用Handler
            // Posted through ThreadUtils.runOnMainThread, so the context check and the toast
            // happen later on the main thread.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public final void run() {

                    if (AppContextHolder.appContext != null) {

                        if (toast == null) {
                            toast = Toast.makeText(AppContextHolder.appContext, message, Toast.LENGTH_SHORT);
                        } else {
                            toast.setText(message);
                        }

                        toast.show();

                    }
                }
            });
        }
    }
}
