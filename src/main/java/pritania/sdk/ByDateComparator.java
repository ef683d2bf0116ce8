/*
 * Comparator for sorting image lists by the time each image was added.
 */
package pritania.sdk;

import java.util.Comparator;

import pritania.sdk.entry.ImageInfo;

/** Newest first, by dateAdded. */
public class ByDateComparator implements Comparator<ImageInfo> {
    @Override
    public int compare(ImageInfo a, ImageInfo b) {
        // The arguments are swapped to give descending order. Long.compare avoids the overflow
        // that subtraction could cause.
        return Long.compare(b.dateAdded, a.dateAdded);
    }
}
