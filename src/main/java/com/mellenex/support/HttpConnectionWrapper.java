/*
 * Wraps an HttpURLConnection to expose its body stream, its content type, a 2xx success check and
 * an error description; close disconnects it. getErrorMessage calls isSuccessful and then
 * readErrorStream. It returns null on success, and otherwise the URL, the status code and the
 * error body. An IOException is turned into its message instead of being thrown.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public class HttpConnectionWrapper implements ResourceCloseable {

    @NonNull
    public final HttpURLConnection connection;

    @Override
    public final void close() {
        connection.disconnect();
    }

    public HttpConnectionWrapper(@NonNull HttpURLConnection connection) {
        this.connection = connection;
    }

    /**
     * 获得返回数据
     */
    @NonNull
    public final InputStream getStream() throws IOException {
        return connection.getInputStream();
    }


    @Nullable
    public final String getContentType() {
        return connection.getContentType();
    }

    @Nullable
    public final String getErrorMessage() {
        /*
        无论出现什么错误，都要走到后面获取错误信息，无论如何都不能在这里抛异常，保证调用层逻辑简单
        * */
        HttpURLConnection urlConnection = connection;
        try {
            // For example, a 404 yields "Unable to fetch <url>. Failed with 404" on the first
            // line, followed by the lines of the error body.
            return !isSuccessful() ?
                    "Unable to fetch " + urlConnection.getURL() + ". Failed with " + urlConnection.getResponseCode() + "\n"
                            + readErrorStream(urlConnection) : null;
        } catch (IOException e) {
            com.airbnb.lottie.utils.Logger.warning("get error failed ", e);
            return e.getMessage();
        }
    }

    /**
     * Returns the error body with a newline after each line, or an empty string when the
     * connection has no error stream.
     */
    public static String readErrorStream(HttpURLConnection conn) throws IOException {
        InputStream errorStream = conn.getErrorStream();
        if (errorStream == null) {
            return "";
        }
        BufferedReader reader =
                new BufferedReader(new InputStreamReader(errorStream));
        StringBuilder result = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                result.append(line).append('\n');
            }
        } finally {
            try {
                // Closing the reader also closes the error stream. A failure to close is
                // swallowed, so the body already read is still returned.
                reader.close();
            } catch (Exception e) {
                // Ignore.
            }
        }
        return result.toString();
    }


    /**
     * 返回数据是否可用
     */
    public final boolean isSuccessful() {
        try {
            final int code = connection.getResponseCode();
            // Integer division keeps only the status class, so codes 200 through 299 pass while
            // 304 or 404 fail. An IOException while reading the code also counts as failure.
            return code / 100 == 2;
        } catch (IOException e) {
            return false;
        }
    }

}
