/*
 * Immutable holder grouping a name, a URL and a file name; every field is final and set once in
 * the constructor.
 */
package com.mellenex.support;

import java.net.URL;

public final class DownloadTarget {

    public final String name;
    public final URL url;
    public final String fileName;

    public DownloadTarget(String name, URL url, String fileName) {
        this.name = name;
        this.url = url;
        this.fileName = fileName;
    }
}
