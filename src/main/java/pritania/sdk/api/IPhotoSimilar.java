/*
 * Declares the contract for a similar-photo scanner: cache timing and use, a ScanOption holding
 * item lists, starting, forcing and stopping scans, selecting and deleting photos one at a time or
 * per group or category, and looking up categories by SimilarType. Progress and state changes go
 * back through UiCallback objects added with registerUiCallback and dropped with
 * unregisterUiCallback.
 */
package pritania.sdk.api;

import com.mellenex.support.PhotoGroup;
import com.mellenex.support.PhotoSimilarItem;

import java.util.ArrayList;
import java.util.List;

import pritania.sdk.entry.PhotoSimilarCategory;

public interface IPhotoSimilar {

    /**
     * Each constant's typeValue equals its declaration position, 0 to 7, which is what lets
     * fromValue index values() directly.
     */
    enum SimilarType {
        OTHER(0),
        BEAUTIFY_PHOTO(1),
        CONTINUOUS_SHOOTING(2),
        MORE_SHOOTING(3),
        BLUR(4),
        DARK_BRIGHT(5),
        SIMPLE(6),
        SNAPSHOT(7);

        public final int typeValue;

        SimilarType(int n) {
            this.typeValue = n;
        }

        // Values outside the known range fall back to OTHER.
        public static SimilarType fromValue(int i) {
            SimilarType[] values = SimilarType.values();
            return (i < 0 || i > values.length - 1) ? OTHER : values[i];
        }

        @Override
        public final String toString() {
            return String.valueOf(this.typeValue);
        }

    }

    /**
     * Holds three raw lists; the fields are final, but callers can still change what the lists
     * contain.
     */
    class ScanOption {
        public final ArrayList similarItems = new ArrayList();
        public final ArrayList selectedItems = new ArrayList();
        public final ArrayList otherItems = new ArrayList();
    }


    void setCacheExpireTime(long expireTime);

    void setCacheOccurTime(long occurTime);

    void setUseCache(boolean useCache);

    void setOption(ScanOption scanOption);

    ScanOption getOption();

    boolean isScanning();

    void destroy();

    void registerUiCallback(UiCallback uiCallback);

    void unregisterUiCallback(UiCallback uiCallback);

    void startScan();

    void startForceScan();

    void uploadStatistics();

    void stop();

    void deleteItem(PhotoSimilarItem photoSimilarItem);

    void selectItem(PhotoSimilarItem photoSimilarItem, boolean selected);

    void selectAll(PhotoGroup photoGroup, boolean selected);

    void selectAll(PhotoSimilarCategory photoSimilarCategory, boolean selected);

    void deleteItems(PhotoSimilarCategory photoSimilarCategory);

    void deleteItems(PhotoGroup photoGroup);

    List<PhotoSimilarCategory> getAllCategoryList();

    PhotoSimilarCategory getCategory(SimilarType similarType);

    public interface UiCallback {
        void onCategoryUpdated(SimilarType similarType);

        void onScanCancelled();

        void onScanFinished();

        void onScanStarted();

        void onScanningChanged(boolean isScanning);

        void onProgress(int sectionType, int priorityType, int count, long size);
    }

}
