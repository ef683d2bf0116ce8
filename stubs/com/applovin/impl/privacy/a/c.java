// Stand-in for AppLovin SDK internal com.applovin.impl.privacy.a.c: only the members that com.mellenex.support.CallbackRouter, com.mellenex.support.TaggedListener and com.mellenex.support.ClickHandler name, in branches no job runs.
package com.applovin.impl.privacy.a;

public class c {
    public static void c(android.net.Uri target, android.content.DialogInterface dialog, int which) {
    }

    public static void e(c flow, c.a listener, com.applovin.impl.privacy.a.a result) {
    }

    public static void d(c flow, com.applovin.impl.privacy.a.a result) {
    }

    public interface a {
        void onFlowCompleted(com.applovin.impl.privacy.a.a result);
    }
}
