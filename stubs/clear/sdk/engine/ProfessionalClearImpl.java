// Stand-in for the vendor cleaning SDK: per-app file cleaning in plain Java, for WhatsApp. It lists the files of
// WhatsApp's media folders (Android/media/com.whatsapp/WhatsApp/Media, or the older WhatsApp/Media at the
// storage root) by kind: images, videos, audio, voice notes, documents, stickers, GIFs, statuses.
// Nothing is selected at first; the user picks files or whole kinds, and only those are deleted.
package clear.sdk.engine;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.professionalclear.IProfessionalClear;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalApp;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ProfessionalClearImpl implements IProfessionalClear {
    public static final String WHATSAPP = "com.whatsapp";

    /** {descID, viewType, media sub-folder, English name}. */
    private static final Object[][] WHATSAPP_KINDS = {
            {2305, 1, "WhatsApp Images", "Images"},
            {6040, 1, "WhatsApp Video", "Videos"},
            {6996, 1, "WhatsApp Audio", "Audio"},
            {3998, 3, "WhatsApp Voice Notes", "Voice notes"},
            {3833, 1, "WhatsApp Documents", "Documents"},
            {186357, 1, "WhatsApp Stickers", "Stickers"},
            {4006, 1, "WhatsApp Animated Gifs", "GIFs"},
            {43035, 1, ".Statuses", "Statuses"},
    };

    private final Context context;

    public ProfessionalClearImpl(Context context) {
        this.context = context;
    }

    @Override
    public List<ProfessionalApp> getAppList() {
        List<ProfessionalApp> list = new ArrayList<>();
        ProfessionalApp app = new ProfessionalApp();
        app.packageName = WHATSAPP;
        app.appName = "WhatsApp";
        list.add(app);
        return list;
    }

    /** WhatsApp's Media folders that exist (new place first). */
    public static List<File> whatsAppMediaRoots() {
        File root = FileKinds.storageRoot();
        List<File> roots = new ArrayList<>();
        File scoped = new File(root, "Android/media/com.whatsapp/WhatsApp/Media");
        File legacy = new File(root, "WhatsApp/Media");
        if (scoped.isDirectory()) {
            roots.add(scoped);
        }
        if (legacy.isDirectory()) {
            roots.add(legacy);
        }
        return roots;
    }

    @Override
    public List<ProfessionalCategory> scanApp(ProfessionalApp app) {
        List<ProfessionalCategory> result = new ArrayList<>();
        if (app != null && app.packageName != null && !WHATSAPP.equals(app.packageName)) {
            return result;
        }
        List<File> roots = whatsAppMediaRoots();
        for (Object[] kind : WHATSAPP_KINDS) {
            ProfessionalCategory c = new ProfessionalCategory();
            c.descID = (Integer) kind[0];
            c.viewType = (Integer) kind[1];
            c.desc = (String) kind[3];
            c.clearType = 1;
            for (File root : roots) {
                File dir = new File(root, (String) kind[2]);
                c.paths.add(dir.getAbsolutePath());
                collect(dir, c.professionalInfoList, 0);
            }
            Collections.sort(c.professionalInfoList, new Comparator<ProfessionalInfo>() {
                @Override
                public int compare(ProfessionalInfo a, ProfessionalInfo b) {
                    return Long.compare(b.modifyTime, a.modifyTime);
                }
            });
            for (ProfessionalInfo info : c.professionalInfoList) {
                c.size += info.size;
            }
            c.count = c.professionalInfoList.size();
            result.add(c);
        }
        return result;
    }

    private void collect(File dir, List<ProfessionalInfo> out, int depth) {
        File[] children = dir.listFiles();
        if (children == null || depth > 6) {
            return;
        }
        for (File f : children) {
            if (f.isDirectory()) {
                collect(f, out, depth + 1);
            } else if (!".nomedia".equals(f.getName()) && f.length() > 0) {
                ProfessionalInfo info = new ProfessionalInfo();
                info.path = f.getAbsolutePath();
                info.size = f.length();
                info.modifyTime = f.lastModified();
                info.isSelected = false;
                out.add(info);
            }
        }
    }

    @Override
    public long clearByCategory(List<ProfessionalCategory> categories) {
        long freed = 0;
        if (categories == null) {
            return 0;
        }
        List<String> removed = new ArrayList<>();
        for (ProfessionalCategory c : categories) {
            if (c.professionalInfoList == null) {
                continue;
            }
            for (ProfessionalInfo info : c.professionalInfoList) {
                freed += FileKinds.safeDelete(info.path);
                removed.add(info.path);
            }
            c.professionalInfoList.clear();
            c.size = 0;
            c.count = 0;
        }
        FileKinds.notifyRemoved(context, removed);
        return freed;
    }

    @Override
    public long clearByProfessionalInfo(List<ProfessionalInfo> infos) {
        long freed = 0;
        if (infos == null) {
            return 0;
        }
        List<String> removed = new ArrayList<>();
        for (ProfessionalInfo info : infos) {
            freed += FileKinds.safeDelete(info.path);
            removed.add(info.path);
        }
        FileKinds.notifyRemoved(context, removed);
        return freed;
    }

    @Override
    public void destroy() {
    }
}
