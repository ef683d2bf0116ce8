/*
 * Maps absolute file paths on external volumes to Storage Access Framework content URIs, and
 * checks whether the app holds a persisted write grant for a volume. Volume lookups go through
 * getStorageVolumes, which reloads the list from StorageVolumes on each call and stores it in
 * cachedVolumes. getPrimaryVolume, findVolumeByName, requestAccess and openOutputStream first pass
 * checkAccessState, whose permissionState moves from 0 to 1 on the first call and reports true
 * only at 2. Every synchronized method and block locks the class object, so nested calls such as
 * findVolumeByName inside hasPersistedPermission re-enter the same monitor.
 */
package pritania.sdk;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.mellenex.support.StringConcat;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class SafStorage {
    /**
     * Read by checkAccessState as 0, 1 or 2; only 2 lets the access checks pass.
     */
    public static int permissionState;

    /**
     * Replaced on every getStorageVolumes call; volatile so other threads see the newest list.
     */
    public static volatile ArrayList cachedVolumes;

    public static Uri buildDocumentUri(Uri treeUri, String documentRelPath) {
        return new Uri.Builder().scheme("content").authority(treeUri.getAuthority()).appendPath("tree").appendPath(getTreeId(treeUri)).appendPath("document").appendPath(documentRelPath).build();
    }

    /**
     * treeId is expected as a volume id followed by a colon, as every caller here builds it.
     */
    public static Uri buildTreeUri(String treeId) {
        return new Uri.Builder().scheme("content").authority("com.android.externalstorage.documents").appendPath("tree").appendPath(treeId).build();
    }

    /**
     * Precondition: absolutePath lies under sdcard.path, which findVolumeForPath ensures; only
     * lengths are compared here. For volume path /storage/sd with id sd, /storage/sd/DCIM/a.jpg
     * gives the prefix /storage/sd/ (12 characters), document id sd:DCIM/a.jpg and tree id sd:.
     */
    public static Uri toDocumentUri(String absolutePath, StorageVolumes.VolumeInfo sdcard) {
        String path;
        String volumePath = StringConcat.appendTwo(new StringBuilder(), sdcard.path, "/");
        // A path no longer than the prefix, such as the volume root itself, maps to the tree's
        // root document, whose id equals the tree id sd:.
        if (absolutePath.length() <= volumePath.length()) {
            Uri treeUri = buildTreeUri(sdcard.volumeId + ':');
            return buildDocumentUri(treeUri, getTreeId(treeUri));
        }
        path = StringConcat.appendThree(new StringBuilder(), sdcard.volumeId, ":", absolutePath.substring(volumePath.length()));
        return buildDocumentUri(buildTreeUri(sdcard.volumeId + ':'), path);
    }

    /**
     * For a URI whose segments are tree, sd:, document, ... this returns sd:; a URI without a
     * leading tree segment and a second segment yields an empty string.
     */
    public static String getTreeId(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.size() < 2 || !"tree".equals(pathSegments.get(0))) {
            return "";
        }
        return pathSegments.get(1);
    }

    /**
     * Reloads from StorageVolumes on every call rather than reusing the cache; callers here check
     * the result for null and for size 0.
     */
    public static synchronized List getStorageVolumes(Context context) {
        List list;
        synchronized (SafStorage.class) {
            List list2 = cachedVolumes;
            cachedVolumes = StorageVolumes.load(context);
            list = cachedVolumes;
        }
        return list;
    }

    public static StorageVolumes.VolumeInfo findVolumeForPath(Context context, String absolutePath) {
        List storageVolumes = getStorageVolumes(context);
        if (storageVolumes == null || storageVolumes.size() == 0) {
            return null;
        }
        StorageVolumes.VolumeInfo storageVolume = null;
        // Both the file path and each volume path are lowercased, so the match ignores case. The
        // first match wins. The trailing "/" stops "/storage/ab" from matching "/storage/abc/..."
        // and keeps the volume root itself from matching.
        String lowerCase = absolutePath.toLowerCase(Locale.US);
        Iterator it = storageVolumes.iterator();
        while (it.hasNext()) {
            StorageVolumes.VolumeInfo volume = (StorageVolumes.VolumeInfo) it.next();
            if (lowerCase.startsWith(volume.path.toLowerCase(Locale.US) + "/")) {
                storageVolume = volume;
                break;
            }
        }
        return storageVolume == null ? null : storageVolume;
    }

    /**
     * The first call, seeing 0, stores 1 and returns false, so later calls keep reporting false
     * until permissionState is set to 2.
     */
    public static synchronized boolean checkAccessState() {
        boolean granted;
        synchronized (SafStorage.class) {
            if (permissionState == 0) {
                permissionState = 1;
                granted = false;
            } else {
                granted = permissionState == 2;
            }
        }
        return granted;
    }

    public static synchronized boolean requestAccess(Context context, String absolutePath) {
        StorageVolumes.VolumeInfo storageVolume;
        synchronized (SafStorage.class) {
            // checkAccessState is evaluated last, so a null context or empty path returns before
            // it can move permissionState from 0 to 1. Any failure while building the document URI
            // is swallowed.
            if (context != null && !TextUtils.isEmpty(absolutePath) && checkAccessState()) {
                storageVolume = findVolumeForPath(context, absolutePath);
                if (storageVolume != null) {
                    try {
                        toDocumentUri(absolutePath, storageVolume);
                        context.getContentResolver();
                    } catch (Throwable th) {
                    }
                }
            }
        }
        // Access is never confirmed by this method.
        return false;
    }

    /**
     * volumeName is compared with each volume's full path, ignoring case, through
     * findVolumeByName, which itself needs the access check to pass.
     */
    public static synchronized boolean hasPersistedPermission(Context context, String volumeName) {
        synchronized (SafStorage.class) {
            StorageVolumes.VolumeInfo findVolumeByName = findVolumeByName(context, volumeName);
            if (findVolumeByName == null) {
                return false;
            }
            try {
                Uri buildTreeUri = buildTreeUri(findVolumeByName.volumeId + ":");
                // Reflection reaches ContentResolver.getPersistedUriPermissions and
                // UriPermission.getUri and isWritePermission; any failure, such as a missing
                // method or a cast error, lands in the catch and gives false.
                Class<?> cls = Class.forName("android.content.UriPermission");
                Method method = cls.getMethod("getUri", new Class[0]);
                Method method2 = cls.getMethod("isWritePermission", new Class[0]);
                ContentResolver contentResolver = context.getContentResolver();
                Object permissions = contentResolver.getClass().getMethod("getPersistedUriPermissions", new Class[0]).invoke(contentResolver, new Object[0]);
                Method method3 = permissions.getClass().getMethod("size", new Class[0]);
                Method method4 = permissions.getClass().getMethod("get", Integer.TYPE);
                int intValue = ((Integer) method3.invoke(permissions, new Object[0])).intValue();
                for (int i = 0; i < intValue; i++) {
                    Object permission = method4.invoke(permissions, Integer.valueOf(i));
                    Uri uri = (Uri) method.invoke(permission, new Object[0]);
                    Boolean writable = (Boolean) method2.invoke(permission, new Object[0]);
                    // A grant counts only if its URI equals the volume's tree URI exactly and it
                    // allows writing; a read-only grant on that tree, or a grant on a subfolder
                    // tree, does not match.
                    if (buildTreeUri.equals(uri) && writable != null && writable.booleanValue()) {
                        return true;
                    }
                }
                return false;
            } catch (Throwable th) {
                return false;
            }
        }
    }

    /**
     * Takes the first volume in load order, and only when checkAccessState passes; otherwise, or
     * with no volumes, the result is null.
     */
    public static synchronized StorageVolumes.VolumeInfo getPrimaryVolume(Context context) {
        StorageVolumes.VolumeInfo storageVolume = null;
        synchronized (SafStorage.class) {
            if (checkAccessState()) {
                List storageVolumes = getStorageVolumes(context);
                if (storageVolumes != null) {
                    if (storageVolumes.size() != 0) {
                        storageVolume = (StorageVolumes.VolumeInfo) storageVolumes.get(0);
                    }
                }
            }
        }
        return storageVolume;
    }

    public static synchronized StorageVolumes.VolumeInfo findVolumeByName(Context context, String name) {
        StorageVolumes.VolumeInfo storageVolume = null;
        synchronized (SafStorage.class) {
            if (context != null && !TextUtils.isEmpty(name) && checkAccessState()) {
                List storageVolumes = getStorageVolumes(context);
                if (storageVolumes != null) {
                    if (storageVolumes.size() != 0) {
                        Iterator it = storageVolumes.iterator();
                        while (it.hasNext()) {
                            StorageVolumes.VolumeInfo volume = (StorageVolumes.VolumeInfo) it.next();
                            // Unlike findVolumeForPath, this needs a whole-path match ignoring
                            // case: /STORAGE/SD finds /storage/sd, but /storage/sd/DCIM finds
                            // nothing.
                            if (volume.path.equalsIgnoreCase(name)) {
                                storageVolume = volume;
                                break;
                            }
                        }
                        if (storageVolume == null) {
                            return null;
                        }
                        return storageVolume;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns null on a null context, a failing access check, or a file outside every known
     * volume.
     */
    public static OutputStream openOutputStream(Context context, File file) {
        if (context == null) {
            return null;
        }
        String absolutePath = file.getAbsolutePath();
        if (!checkAccessState()) {
            return null;
        }
        StorageVolumes.VolumeInfo storageVolume = findVolumeForPath(context, absolutePath);
        if (storageVolume == null) {
            return null;
        }
        File parent = file.getParentFile();
        if (!parent.isDirectory() && !parent.isDirectory() && !parent.exists()) {
            try {
                // Collect the missing directory names, outermost first.
                LinkedList<String> missingDirs = new LinkedList<>();
                File existing;
                // Climbs until an existing directory: for /storage/sd/A/B/x.jpg with only
                // /storage/sd/A present, missingDirs becomes [B] and existing ends at
                // /storage/sd/A. Reaching a null parent throws inside the loop test, and the catch
                // below swallows it.
                for (existing = parent; !existing.isDirectory(); existing = existing.getParentFile()) {
                    missingDirs.addFirst(existing.getName());
                }
                context.getContentResolver();
                Iterator<String> it = missingDirs.iterator();
                if (it.hasNext()) {
                    it.next();
                    toDocumentUri(existing.getAbsolutePath(), storageVolume);
                }
            } catch (Throwable th) {
            }
        }
        // Whatever happened above, a parent that is still not a directory ends the call with null.
        if (!parent.isDirectory()) {
            return null;
        }
        try {
            context.getContentResolver();
            toDocumentUri(parent.getAbsolutePath(), storageVolume);
            file.getName();
        } catch (Throwable th) {
        }
        // No stream is opened here.
        return null;
    }
}
