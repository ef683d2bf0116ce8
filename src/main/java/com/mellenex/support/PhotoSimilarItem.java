package com.mellenex.support;

import android.text.TextUtils;

import pritania.sdk.api.IPhotoSimilar;

/**
 * One photo of a similar group. Two items are equal when they name the same file in the same
 * group, which is how the SDK finds its stored copy of an item the UI hands back.
 */
public class PhotoSimilarItem {
    public String imagePath;
    public int groupId;
    public IPhotoSimilar.SimilarType similarType;
    public long imageTimeMill;
    public long fileSize;
    public boolean isBest;
    public boolean selected;
    /** For DARK_BRIGHT photos: 1 dark, 2 bright. */
    public int flags;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhotoSimilarItem)) {
            return false;
        }
        PhotoSimilarItem other = (PhotoSimilarItem) o;
        return this.groupId == other.groupId && TextUtils.equals(this.imagePath, other.imagePath);
    }

    @Override
    public int hashCode() {
        return (this.imagePath == null ? 0 : this.imagePath.hashCode()) * 31 + this.groupId;
    }

    @Override
    public String toString() {
        return "PhotoSimilarItem{imagePath='" + imagePath + "', groupId=" + groupId + ", similarType=" + similarType
                + ", fileSize=" + fileSize + ", isBest=" + isBest + ", selected=" + selected + "}";
    }
}
