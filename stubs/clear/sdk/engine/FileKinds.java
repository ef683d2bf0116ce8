// Stand-in for the vendor cleaning SDK: file kinds by extension, the storage root, and safe delete/walk helpers shared by the Java engines.
package clear.sdk.engine;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class FileKinds {
    public static final int KIND_VIDEO = 0;
    public static final int KIND_AUDIO = 1;
    public static final int KIND_IMAGE = 2;
    public static final int KIND_DOCUMENT = 3;
    public static final int KIND_ARCHIVE = 4;
    public static final int KIND_APK = 5;
    public static final int KIND_OTHER = 6;

    private static final String[] VIDEO = {"mp4", "3gp", "3gpp", "mkv", "avi", "mov", "webm", "m4v", "flv", "wmv", "ts", "mpg", "mpeg", "rmvb"};
    private static final String[] AUDIO = {"mp3", "m4a", "aac", "wav", "ogg", "opus", "flac", "amr", "wma", "mid"};
    private static final String[] IMAGE = {"jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "heif"};
    private static final String[] DOCUMENT = {"pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "epub", "csv", "odt"};
    private static final String[] ARCHIVE = {"zip", "rar", "7z", "tar", "gz", "bz2", "xz", "obb", "iso"};

    /** Storage root the engines walk (may be replaced in tests). */
    public static volatile File rootOverride;

    public static File storageRoot() {
        File override = rootOverride;
        if (override != null) {
            return override;
        }
        return Environment.getExternalStorageDirectory();
    }

    public static String extension(String name) {
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    private static boolean in(String ext, String[] list) {
        for (String e : list) {
            if (e.equals(ext)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isVideo(String name) {
        return in(extension(name), VIDEO);
    }

    public static int kindOf(String name) {
        String ext = extension(name);
        if (in(ext, VIDEO)) {
            return KIND_VIDEO;
        }
        if (in(ext, AUDIO)) {
            return KIND_AUDIO;
        }
        if (in(ext, IMAGE)) {
            return KIND_IMAGE;
        }
        if (in(ext, DOCUMENT)) {
            return KIND_DOCUMENT;
        }
        if ("apk".equals(ext)) {
            return KIND_APK;
        }
        if (in(ext, ARCHIVE)) {
            return KIND_ARCHIVE;
        }
        return KIND_OTHER;
    }

    public static String kindName(int kind) {
        switch (kind) {
            case KIND_VIDEO:
                return "Videos";
            case KIND_AUDIO:
                return "Audio";
            case KIND_IMAGE:
                return "Pictures";
            case KIND_DOCUMENT:
                return "Documents";
            case KIND_ARCHIVE:
                return "Archives";
            case KIND_APK:
                return "Installation packages";
            default:
                return "Other files";
        }
    }

    /** True when path lies inside the storage root (and is not the root itself). */
    public static boolean isUnderRoot(String path) {
        if (path == null) {
            return false;
        }
        try {
            String root = storageRoot().getCanonicalPath();
            String p = new File(path).getCanonicalPath();
            return p.startsWith(root + File.separator) && p.length() > root.length() + 1;
        } catch (Throwable t) {
            return false;
        }
    }

    /** Deletes a file or folder inside the storage root; returns the bytes freed. */
    public static long safeDelete(String path) {
        if (!isUnderRoot(path)) {
            return 0;
        }
        return clear.sdk.FileUtils.delete(new File(path));
    }

    /** Tells the media store the files are gone, so galleries stop listing them. */
    public static void notifyRemoved(Context context, List<String> paths) {
        if (context == null || paths == null || paths.isEmpty()) {
            return;
        }
        try {
            MediaScannerConnection.scanFile(context, paths.toArray(new String[0]), null, null);
        } catch (Throwable ignored) {
        }
    }

    /** A folder name that looks like an Android package name (e.g. com.example.app). */
    public static boolean looksLikePackage(String name) {
        return name != null && name.matches("[a-zA-Z][a-zA-Z0-9_]*(\\.[a-zA-Z][a-zA-Z0-9_]*)+");
    }
}
