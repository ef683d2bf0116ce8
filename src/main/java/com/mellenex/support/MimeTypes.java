/*
 * Builds one extension-to-MIME-type lookup table when the class loads; both public fields name the
 * same map, so a lookup or change through either is seen through the other.
 */
package com.mellenex.support;

import java.util.HashMap;

/**
 * MIME types by lower-case file extension, used to open a file with a matching app.
 */
public final class MimeTypes {
    /**
     * A plain HashMap with no locking, filled once by the static block during class
     * initialisation.
     */
    public static final HashMap<String, String> extensionToMime = new HashMap<>();
    /** The same table, under the name some callers use. */
    public static final HashMap<String, String> mimeTable = extensionToMime;

    static {
        // Each row pairs an extension, lower case and without its dot, with its type; some types
        // are shared, e.g. jpg and jpeg both give image/jpeg, ogg and opus both give audio/ogg.
        String[][] table = {
                {"jpg", "image/jpeg"}, {"jpeg", "image/jpeg"}, {"png", "image/png"}, {"gif", "image/gif"},
                {"webp", "image/webp"}, {"bmp", "image/bmp"}, {"heic", "image/heic"},
                {"mp4", "video/mp4"}, {"3gp", "video/3gpp"}, {"mkv", "video/x-matroska"}, {"webm", "video/webm"},
                {"avi", "video/x-msvideo"}, {"mov", "video/quicktime"},
                {"mp3", "audio/mpeg"}, {"aac", "audio/aac"}, {"m4a", "audio/mp4"}, {"ogg", "audio/ogg"},
                {"opus", "audio/ogg"}, {"wav", "audio/x-wav"}, {"amr", "audio/amr"}, {"flac", "audio/flac"},
                {"txt", "text/plain"}, {"html", "text/html"}, {"htm", "text/html"}, {"xml", "text/xml"},
                {"pdf", "application/pdf"}, {"doc", "application/msword"},
                {"docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
                {"xls", "application/vnd.ms-excel"},
                {"xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
                {"ppt", "application/vnd.ms-powerpoint"},
                {"pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
                {"zip", "application/zip"}, {"rar", "application/x-rar-compressed"},
                {"apk", "application/vnd.android.package-archive"},
        };
        for (String[] entry : table) {
            // put keeps the last value for a repeated key, so a later row for the same extension
            // would win; a lookup with an upper-case or dotted extension finds nothing.
            extensionToMime.put(entry[0], entry[1]);
        }
    }

    /**
     * No instances; the class only holds the table.
     */
    private MimeTypes() {
    }
}
