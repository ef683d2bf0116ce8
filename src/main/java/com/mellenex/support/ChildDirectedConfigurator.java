/*
 * Stores a child-directed flag and maps any input other than 0 or 1 to -1. The value is pushed to
 * PAGConfig only when PAGSdk reports a successful init, but it is always recorded in the static
 * childDirected.
 */
package com.mellenex.support;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public class ChildDirectedConfigurator {
    /**
     * Shared by all instances. It is -1 until setChildDirected first runs, and it keeps the last
     * value even when the SDK was not ready.
     */
    public static int childDirected = -1;
    public final PangleSdkHolder sdkHolder;

    public ChildDirectedConfigurator(PangleSdkHolder sdkHolder) {
        this.sdkHolder = sdkHolder;
    }

    public final void setChildDirected(int value) {
        PangleSdkHolder sdkHolder = this.sdkHolder;
        if (value != 0) {
            if (value != 1) {
                sdkHolder.getClass();
                if (PAGSdk.isInitSuccess()) {
                    sdkHolder.getClass();
                    PAGConfig.setChildDirected(-1);
                }
                childDirected = -1;
                return;
            }
            sdkHolder.getClass();
            if (PAGSdk.isInitSuccess()) {
                sdkHolder.getClass();
                PAGConfig.setChildDirected(1);
            }
            childDirected = 1;
            return;
        }
        sdkHolder.getClass();
        if (PAGSdk.isInitSuccess()) {
            sdkHolder.getClass();
            PAGConfig.setChildDirected(0);
        }
        childDirected = 0;
    }
}
