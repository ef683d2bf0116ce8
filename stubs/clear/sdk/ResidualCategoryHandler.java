// Stand-in for the vendor cleaning SDK: a last pass over the type-35 category after a scan: drops files that vanished meanwhile.
package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashClearUtils;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class ResidualCategoryHandler {
    public static void handle(Context context, TrashCategory category) {
        if (category == null || category.trashInfoList == null) {
            return;
        }
        Iterator<TrashInfo> it = category.trashInfoList.iterator();
        while (it.hasNext()) {
            TrashInfo info = it.next();
            ArrayList<TrashInfo> sub = info.bundle.getParcelableArrayList("subList");
            if (sub != null) {
                Iterator<TrashInfo> si = sub.iterator();
                long size = 0;
                while (si.hasNext()) {
                    TrashInfo child = si.next();
                    if (child.path != null && !new File(child.path).exists()) {
                        si.remove();
                    } else {
                        size += child.size;
                    }
                }
                info.size = size;
                info.count = sub.size();
                if (sub.isEmpty()) {
                    it.remove();
                }
            } else if (info.path != null && !new File(info.path).exists()) {
                it.remove();
            }
        }
        TrashClearUtils.refresh(category);
    }
}
