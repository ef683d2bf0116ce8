package com.mellenex.support;

import java.util.concurrent.CopyOnWriteArrayList;

import pritania.sdk.api.IPhotoSimilar;

/**
 * One group of similar photos inside a PhotoSimilarCategory. items is copy-on-write so the scan
 * thread may remove entries while the UI iterates.
 */
public class PhotoGroup {
    public final int id;
    public final int groupId;
    public final IPhotoSimilar.SimilarType similarType;
    public final long time;
    /** Position of the best photo in the engine's result list. */
    public final int bestIndex;
    public final CopyOnWriteArrayList<PhotoSimilarItem> items = new CopyOnWriteArrayList<>();
    public Boolean selectAll = Boolean.FALSE;
    public int selectedCount;
    public long totalSize;

    public PhotoGroup(int id, int groupId, IPhotoSimilar.SimilarType similarType, long time, int bestIndex) {
        this.id = id;
        this.groupId = groupId;
        this.similarType = similarType;
        this.time = time;
        this.bestIndex = bestIndex;
    }

    @Override
    public String toString() {
        return "PhotoGroup{groupId=" + groupId + ", similarType=" + similarType + ", items=" + items.size()
                + ", selectedCount=" + selectedCount + ", totalSize=" + totalSize + "}";
    }
}
