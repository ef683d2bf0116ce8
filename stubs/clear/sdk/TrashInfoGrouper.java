// Stand-in for the vendor cleaning SDK: orders the installer-package (type 34) items, written from TrashClearSDKHelper.finishScan: one entry per path, biggest first.
package clear.sdk;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

public class TrashInfoGrouper {
    public ArrayList<TrashInfo> group(List<TrashInfo> list) {
        ArrayList<TrashInfo> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        HashSet<String> seen = new HashSet<>();
        for (TrashInfo info : list) {
            if (info.path == null || seen.add(info.path)) {
                result.add(info);
            }
        }
        Collections.sort(result, new Comparator<TrashInfo>() {
            @Override
            public int compare(TrashInfo a, TrashInfo b) {
                return Long.compare(b.size, a.size);
            }
        });
        return result;
    }
}
