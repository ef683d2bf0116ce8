/*
 * A weak reference to a WebView, so holding it never keeps the WebView from being garbage
 * collected.
 */
package com.mellenex.support;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewRef extends WeakReference<WebView> {
    public WebViewRef(WebView webView) {
        super(webView);
    }
}
