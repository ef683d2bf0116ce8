package com.mellenex.support;

import android.content.res.Resources;

/**
 * Resources over the same assets, metrics and configuration as the wrapped instance. Owners cache
 * it and drop it on configuration change (CleanApplication.onConfigurationChanged).
 */
public class ResourcesWrapper extends Resources {
    public final Resources base;

    @SuppressWarnings("deprecation")
    public ResourcesWrapper(Resources base) {
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
        this.base = base;
    }
}
