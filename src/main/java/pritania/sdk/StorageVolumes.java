/*
 * Lists the storage volumes as root paths paired with the id that SAF document ids start with. On
 * API 30 and up it reads them from StorageManager and returns that list as it is. Below API 30,
 * without a StorageManager, or when that pass throws, it uses StorageUtils paths instead and
 * treats the first path as the primary volume.
 */
package pritania.sdk;

import android.content.Context;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.mellenex.support.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The mounted storage volumes: path is the volume's root directory, volumeId the id that SAF
 * document ids start with ("primary" for the built-in storage, the UUID for cards).
 */
public class StorageVolumes {

    public static class VolumeInfo {
        public String path;
        public String volumeId;
        public boolean primary;
    }

    public static ArrayList<VolumeInfo> load(Context context) {
        ArrayList<VolumeInfo> list = new ArrayList<>();
        try {
            StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            if (sm != null && Build.VERSION.SDK_INT >= 30) {
                for (StorageVolume v : sm.getStorageVolumes()) {
                    File dir = v.getDirectory();
                    // A volume whose getDirectory() is null has no root path to report, so it is
                    // left out of the list rather than added with a null path.
                    if (dir == null) {
                        continue;
                    }
                    VolumeInfo info = new VolumeInfo();
                    info.path = dir.getAbsolutePath();
                    info.primary = v.isPrimary();
                    info.volumeId = v.isPrimary() ? "primary" : v.getUuid();
                    list.add(info);
                }
                // A pass that completes returns here even when the list is empty, so the
                // StorageUtils fallback never runs on API 30 and up unless something threw.
                return list;
            }
        } catch (Throwable ignored) {
        }
        for (String path : StorageUtils.getStoragePaths(context)) {
            VolumeInfo info = new VolumeInfo();
            info.path = path;
            // Only the first fallback path is marked primary; later ones use their directory name
            // as id, e.g. "/storage/emulated/0" then "/storage/ABCD-1234" give "primary" and
            // "ABCD-1234".
            info.primary = list.isEmpty();
            info.volumeId = info.primary ? "primary" : new File(path).getName();
            list.add(info);
        }
        return list;
    }
}
