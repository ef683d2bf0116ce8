// Stand-in for the vendor cleaning SDK: copies one entry out of a zip (an APK) to a file, written from NativeFuncsImpl.
package com.qihoo.cleandroid.sdk.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtil {
    /** true when the entry existed and was written to target. */
    public static boolean extract(String zipPath, String entryName, File target) {
        try (ZipFile zip = new ZipFile(zipPath)) {
            ZipEntry entry = zip.getEntry(entryName);
            if (entry == null) {
                return false;
            }
            try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
