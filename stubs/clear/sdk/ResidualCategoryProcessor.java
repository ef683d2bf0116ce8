// Stand-in for the vendor cleaning SDK: arranges the type-35 (big file) category into groups by file kind (video, audio, picture, document, archive, other), each a parent whose bundle "subList" holds the files, biggest group first.
package clear.sdk;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import clear.sdk.engine.FileKinds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ResidualCategoryProcessor {
    private static final Comparator<TrashInfo> BIGGEST_FIRST = new Comparator<TrashInfo>() {
        @Override
        public int compare(TrashInfo a, TrashInfo b) {
            return Long.compare(b.size, a.size);
        }
    };

    public static void process(TrashCategory category) {
        if (category == null || category.trashInfoList == null || category.trashInfoList.isEmpty()) {
            return;
        }
        Map<Integer, ArrayList<TrashInfo>> byKind = new LinkedHashMap<>();
        ArrayList<TrashInfo> groups = new ArrayList<>();
        for (TrashInfo info : category.trashInfoList) {
            if (info.bundle.getParcelableArrayList("subList") != null) {
                groups.add(info); // already a group
                continue;
            }
            ArrayList<TrashInfo> list = byKind.get(info.dataType);
            if (list == null) {
                list = new ArrayList<>();
                byKind.put(info.dataType, list);
            }
            list.add(info);
        }
        for (Map.Entry<Integer, ArrayList<TrashInfo>> e : byKind.entrySet()) {
            ArrayList<TrashInfo> files = e.getValue();
            Collections.sort(files, BIGGEST_FIRST);
            TrashInfo parent = new TrashInfo();
            parent.type = 35;
            parent.dataType = e.getKey();
            parent.desc = FileKinds.kindName(e.getKey());
            parent.clearType = 1;
            boolean allSelected = true;
            for (TrashInfo f : files) {
                parent.size += f.size;
                allSelected &= f.isSelected;
            }
            parent.isSelected = allSelected;
            parent.count = files.size();
            parent.bundle.putParcelableArrayList("subList", files);
            groups.add(parent);
        }
        Collections.sort(groups, BIGGEST_FIRST);
        category.trashInfoList = groups;
    }
}
