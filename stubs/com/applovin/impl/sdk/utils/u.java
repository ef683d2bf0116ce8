// Stand-in for AppLovin SDK internal com.applovin.impl.sdk.utils.u: only the members that com.mellenex.support.UtilsTaskRunner and com.mellenex.support.DeferredAction name, in branches no job runs.
package com.applovin.impl.sdk.utils;

public class u {
    public static void a(android.content.Context context, String text) {
    }

    public static void e(a target) {
    }

    public static void f(a target) {
    }

    public static void g(a target) {
    }

    public static void h(a target) {
    }

    public static class a {
    }
}
