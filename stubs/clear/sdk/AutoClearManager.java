// Stand-in for the vendor cleaning SDK: cleaning a list right after a scan. It only runs when SdkConfig.autoClearEnabled is set (it is off): it deletes the selected, non-whitelisted items.
package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AutoClearManager {
    private static AutoClearManager instance;
    private final Context context;
    private final List<TrashInfo> trashList = new ArrayList<>();

    private AutoClearManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AutoClearManager getInstance(Context context) {
        if (instance == null) {
            instance = new AutoClearManager(context);
        }
        return instance;
    }

    public synchronized void setTrashList(List<TrashInfo> list) {
        trashList.clear();
        if (list != null) {
            trashList.addAll(list);
        }
    }

    public void start() {
        final List<TrashInfo> copy;
        synchronized (this) {
            copy = new ArrayList<>(trashList);
            trashList.clear();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (TrashInfo info : copy) {
                    ArrayList<TrashInfo> sub = info.bundle.getParcelableArrayList("subList");
                    if (sub != null) {
                        for (TrashInfo child : sub) {
                            if (child.isSelected && !child.isInWhiteList && child.path != null) {
                                FileUtils.delete(new File(child.path));
                            }
                        }
                    } else if (info.isSelected && !info.isInWhiteList && info.path != null) {
                        FileUtils.delete(new File(info.path));
                    }
                }
            }
        }, "s_cl-auto").start();
    }
}
