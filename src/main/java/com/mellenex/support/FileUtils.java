package com.mellenex.support;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers: read a small text file, move or delete a file.
 */
public class FileUtils {

    /** The file's text with surrounding whitespace trimmed; throws when it cannot be read. */
    public static String readFile(String path) throws Exception {
        BufferedReader reader = new BufferedReader(new FileReader(path));
        try {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(line);
            }
            return sb.toString().trim();
        } finally {
            closeQuietly(reader);
        }
    }

    public static boolean isReadable(String path) {
        if (path == null) {
            return false;
        }
        File f = new File(path);
        return f.exists() && f.canRead();
    }

    public static void closeQuietly(Closeable closeable) {
        IoUtils.closeQuietly(closeable);
    }

    /**
     * Moves from to to, creating to's folder. A rename is tried first; across volumes the file is
     * copied and the source deleted once the copy has the same length. Returns true when moved.
     */
    public static boolean moveFile(String from, String to) {
        if (from == null || to == null) {
            return false;
        }
        File src = new File(from);
        File dst = new File(to);
        if (!src.isFile()) {
            return false;
        }
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (src.renameTo(dst)) {
            return true;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            out.flush();
        } catch (Exception e) {
            closeQuietly(out);
            dst.delete();
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
        if (dst.length() != src.length()) {
            dst.delete();
            return false;
        }
        dst.setLastModified(src.lastModified());
        src.delete();
        return true;
    }

    /** Deletes a file; a missing file counts as deleted. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File f = new File(path);
        return !f.exists() || f.delete();
    }
}
