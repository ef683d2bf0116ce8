package com.mellenex.support;

import android.webkit.WebView;

/**
 * Binds a web view to its owner; DeferredAction default opcode (no job runs it).
 */
public class WebViewBinder {
    public WebView webView;

    public static void bind(WebViewBinder binder, WebView webView) {
        binder.webView = webView;
    }
}
