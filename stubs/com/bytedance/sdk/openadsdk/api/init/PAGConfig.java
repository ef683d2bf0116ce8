// Stand-in for Pangle SDK internal com.bytedance.sdk.openadsdk.api.init.PAGConfig: only the members that com.mellenex.support.ChildDirectedConfigurator names, in branches no job runs.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
    public static void setChildDirected(int childDirected) {
    }
}
