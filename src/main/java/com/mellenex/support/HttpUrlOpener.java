/*
 * Opens a URL as a GET HttpURLConnection, connects it at once and wraps it; IOExceptions from
 * opening or connecting reach the caller.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUrlOpener implements UrlOpener {
    @Override
    @NonNull
    public HttpConnectionWrapper open(@NonNull String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new HttpConnectionWrapper(connection);
    }
}
