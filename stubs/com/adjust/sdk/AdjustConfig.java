// Stand-in for Adjust SDK: app token, environment and the attribution listener.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    public final String appToken;
    public final String environment;
    public OnAttributionChangedListener onAttributionChangedListener;

    /**
     * Ignores the context and skips validation, unlike Adjust's AdjustConfig, which keeps the
     * context and checks the token and environment.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        this.onAttributionChangedListener = listener;
    }
}
