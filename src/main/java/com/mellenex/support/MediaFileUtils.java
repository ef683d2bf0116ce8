package com.mellenex.support;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * File-system helpers of the photo SDK: where photos live, walking folders for images, and
 * keeping the media store in step with deletions.
 */
public class MediaFileUtils {
    /** Deepest folder level collectImages walks below the given directory. */
    public static final int MAX_DEPTH = 8;

    public static boolean isImage(String name) {
        String n = name.toLowerCase(Locale.US);
        return n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png") || n.endsWith(".webp")
                || n.endsWith(".bmp") || n.endsWith(".heic");
    }

    /**
     * Adds the absolute paths of the image files under dir (hidden files and folders skipped) to
     * out. depth is the level of dir itself; the walk stops below MAX_DEPTH.
     */
    public static void collectImages(Context context, List<String> out, String dir, int depth) {
        if (dir == null || depth > MAX_DEPTH) {
            return;
        }
        File folder = new File(dir);
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File f : files) {
            if (f.getName().startsWith(".")) {
                continue;
            }
            if (f.isDirectory()) {
                collectImages(context, out, f.getAbsolutePath(), depth + 1);
            } else if (f.isFile() && f.length() > 0 && isImage(f.getName())) {
                out.add(f.getAbsolutePath());
            }
        }
    }

    /** True when set already holds path, ignoring letter case. */
    public static boolean containsPath(Set<String> set, String path) {
        if (set.contains(path)) {
            return true;
        }
        for (String p : set) {
            if (p.equalsIgnoreCase(path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Folders, relative to a storage root, that hold photos of a kind: "1" camera and picture
     * folders, "2" screenshot folders.
     */
    public static List<String> getConfiguredDirs(Context context, String kind) {
        List<String> dirs = new ArrayList<>();
        if ("2".equals(kind)) {
            dirs.add(Environment.DIRECTORY_DCIM + "/Screenshots");
            dirs.add(Environment.DIRECTORY_PICTURES + "/Screenshots");
        } else {
            dirs.add(Environment.DIRECTORY_DCIM);
            dirs.add(Environment.DIRECTORY_PICTURES);
        }
        return dirs;
    }

    /** Removes the rows of deleted files from the media store; failures are ignored. */
    public static void removeFromMediaStore(Context context, List<String> paths) {
        if (context == null || paths == null) {
            return;
        }
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        for (String path : paths) {
            try {
                context.getContentResolver().delete(uri, MediaStore.Images.Media.DATA + "=?", new String[]{path});
            } catch (Throwable ignored) {
            }
        }
    }
}
