/*
 * Bundles a web view with its bridge, a token and a script mode, and keeps the supplied items both
 * in order and in a map keyed by random strings.
 */
package com.mellenex.support;

import android.webkit.WebView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public final class WebSession {
    public final WebBridge bridge;
    public final WebView webView;
    public final String pageUrl;
    @Nullable
    public final String pageTitle;
    public final String token;
    public final ScriptMode callback;

    public final ArrayList items;
    public final HashMap itemsByKey;

    public WebSession(WebBridge bridge, WebView webView, String token, List items, ScriptMode callback) {
        this.items = new ArrayList();
        this.itemsByKey = new HashMap();
        this.bridge = bridge;
        this.webView = webView;
        this.token = token;
        this.callback = callback;
        // Null items leave both collections empty; otherwise the loop casts every element to
        // DownloadTarget.
        if (items != null) {
            this.items.addAll(items);
            // each item is registered under a freshly generated random key
            for (DownloadTarget item : (List<DownloadTarget>) items) {
                // Since keys are random, an equal item supplied twice gets two separate entries.
                this.itemsByKey.put(UUID.randomUUID().toString(), item);
            }
        }

        this.pageTitle = null;
        this.pageUrl = null;
    }
}
