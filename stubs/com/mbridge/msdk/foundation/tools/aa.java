// Stand-in for Mintegral SDK internal com.mbridge.msdk.foundation.tools.aa (its logger): only the members com.mellenex.support.SpanUtils names; messages are dropped.
package com.mbridge.msdk.foundation.tools;

public class aa {
    public static void a(String tag, String message) {
    }

    public static void d(String tag, String message) {
    }
}
