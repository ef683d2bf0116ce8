/*
 * Holds the photo groups found for one SimilarType: groupInfos maps group id to group, and
 * groupList is a copy of those groups sorted by id that sortGroups rebuilds from the map.
 * getAllItems and removeGroupInfo both take lockObject, so a rebuild done inside removeGroupInfo
 * is never seen half-finished by getAllItems.
 */
package pritania.sdk.entry;

import com.mellenex.support.PhotoGroup;
import com.mellenex.support.PhotoSimilarItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import pritania.sdk.api.IPhotoSimilar;

public class PhotoSimilarCategory {
    public int count = 0;
    public int selectedCount = 0;
    public boolean isSelectAll = false;
    public Boolean isSelectAllDirty = Boolean.FALSE;
    public final IPhotoSimilar.SimilarType similarType;
    public final CopyOnWriteArrayList<PhotoGroup> groupList = new CopyOnWriteArrayList();
    public final Object lockObject = new Object();
    public final Hashtable<Integer, PhotoGroup> groupInfos = new Hashtable<Integer, PhotoGroup>();
    public long totalSize;

    @Override
    public final String toString() {
        return "PhotoSimilarCategory{count=" + this.count + ", selectedCount=" + this.selectedCount + ", isSelectAll=" + this.isSelectAll + ", isSelectAllDirty=" + this.isSelectAllDirty + ", similarType=" + this.similarType + ", mGroupList=" + this.groupList + ", mLockObject=" + this.lockObject + ", mGroupInfos=" + this.groupInfos + ", totalSize=" + this.totalSize + "}";
    }

    public PhotoSimilarCategory(IPhotoSimilar.SimilarType similarType) {
        this.similarType = similarType;
    }

    public class GroupIdComparator implements Comparator<PhotoGroup> {
        @Override
        public final int compare(PhotoGroup group1, PhotoGroup group2) {
            // Orders groups by ascending groupId; ids 7, 2 and 5 come out as 2, 5, 7.
            return group1.groupId - group2.groupId;
        }
    }

    // Rebuilds the group list from the group map, ordered by group id.
    public final void sortGroups() {
        this.groupList.clear();
        ArrayList<PhotoGroup> list = new ArrayList<PhotoGroup>(this.groupInfos.values());
        Collections.sort(list, new GroupIdComparator());
        this.groupList.addAll(list);
    }

    /**
     * Returns null when no group with that id is in the map.
     */
    public final PhotoGroup getGroupInfo(int groupId) {
        if (this.groupInfos.containsKey(groupId))
            return this.groupInfos.get(groupId);
        return null;
    }

    public final CopyOnWriteArrayList<PhotoSimilarItem> getAllItems() {
        // Builds a new list of each group's items in groupList order; adding to or removing from
        // it leaves the groups' own lists untouched.
        synchronized (this.lockObject) {
            CopyOnWriteArrayList<PhotoSimilarItem> list = new CopyOnWriteArrayList<PhotoSimilarItem>();
            Iterator<PhotoGroup> iterator = this.groupList.iterator();
            while (iterator.hasNext()) {
                list.addAll(iterator.next().items);
            }
            return list;
        }
    }

    public final void removeGroupInfo(PhotoGroup group) {
        synchronized (this.lockObject) {
            // Removal goes by the group's id, so any stored group with that id is dropped; the
            // list is then rebuilt to match the map.
            this.groupInfos.remove(group.groupId);
            this.sortGroups();
        }
    }

}
