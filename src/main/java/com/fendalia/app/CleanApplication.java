/*
 * Application subclass that fills shared Config values and the static app context as soon as a
 * base context is attached, then starts services in onCreate. getResources lazily wraps the base
 * Resources in a ResourcesWrapper and caches it. onConfigurationChanged drops that cache, so the
 * next call rebuilds the wrapper from the updated base resources.
 */
package com.fendalia.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDexApplication;

import com.mellenex.support.AppContextHolder;
import com.mellenex.support.Config;
import com.mellenex.support.ResourcesWrapper;

public class CleanApplication extends MultiDexApplication {
    public ResourcesWrapper resourceWrapper = null;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // These two pages are what PoliciesAndTermsActivity loads: defaultText for the policy
        // type, fallbackText for any other type.
        Config.defaultText = "https://app.example/cms/clear/page/yszc.html";
        Config.fallbackText = "https://app.example/cms/clear/page/yhxy.html";
        Config.counter = 103;
        // Set only after super.attachBaseContext, so the stored context already has its base
        // attached.
        AppContextHolder.appContext = this;
        AppInitializer.initLogging(this);
    }

    @Override
    public final Resources getResources() {
        // Lazy creation: the wrapper is built on first use and reused until a configuration change
        // clears it.
        if (resourceWrapper == null) {
            resourceWrapper = new ResourcesWrapper(super.getResources());
        }
        return resourceWrapper;
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Cleared before super runs, so any getResources call made during the change builds a
        // fresh wrapper.
        resourceWrapper = null;
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public final void onCreate() {
        super.onCreate();
        AppInitializer.initServices();
    }

}
