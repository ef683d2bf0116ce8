package com.mellenex.support;

import android.app.Application;
import android.content.Context;

public class AppContextHolder {
    public static Application appContext;

    /**
     * appContext must be assigned first, or this throws NullPointerException.
     */
    public static Context getAppContext() {
        return appContext.getApplicationContext();
    }
}
