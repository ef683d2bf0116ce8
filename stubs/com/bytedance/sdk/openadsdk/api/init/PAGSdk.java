// Stand-in for Pangle SDK internal com.bytedance.sdk.openadsdk.api.init.PAGSdk: only the members that com.mellenex.support.ChildDirectedConfigurator names, in branches no job runs.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGSdk {
    public static boolean isInitSuccess() {
        return false;
    }
}
