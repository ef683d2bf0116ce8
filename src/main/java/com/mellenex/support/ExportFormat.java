/*
 * Two export formats, each carrying the file extension that toString returns, such as ".json" for
 * JSON.
 */
package com.mellenex.support;

public enum ExportFormat {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    ExportFormat(String extension) {
        this.extension = extension;
    }

    @Override
    public final String toString() {
        return extension;
    }
}
