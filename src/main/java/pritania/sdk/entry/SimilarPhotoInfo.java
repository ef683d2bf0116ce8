/*
 * Describes one photo inside a similarity group: its group id, path, display name, dates, selected
 * and compressed flags, positions, preview path and hitPath, passed between components as a
 * Parcelable whose write and read order must match.
 */
package pritania.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

public class SimilarPhotoInfo implements Parcelable, Cloneable {
    public int groupId;
    public String path;
    public String displayName;
    public long dateAdded;
    public boolean isSelected = false;
    public boolean isCompressed = false;
    public int position;
    public String previewPath;
    public int groupPosition;
    public String hitPath;
    public long lastModified;


    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.groupId);
        parcel.writeString(this.path);
        parcel.writeString(this.displayName);
        parcel.writeLong(this.dateAdded);
        parcel.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isCompressed ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.position);
        parcel.writeString(this.previewPath);
        parcel.writeInt(this.groupPosition);
        parcel.writeString(this.hitPath);
        parcel.writeLong(this.lastModified);
    }

    public static final Parcelable.Creator<SimilarPhotoInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new SimilarPhotoInfo(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new SimilarPhotoInfo[i];
        }
    };

    public SimilarPhotoInfo(Parcel parcel) {
        this.isSelected = false;
        this.isCompressed = false;
        this.groupId = parcel.readInt();
        this.path = parcel.readString();
        this.displayName = parcel.readString();
        this.dateAdded = parcel.readLong();
        // A nonzero byte reads as true, matching the 1 that writeToParcel writes for a selected
        // photo.
        this.isSelected = parcel.readByte() != 0;
        this.isCompressed = parcel.readByte() != 0;
        this.position = parcel.readInt();
        this.previewPath = parcel.readString();
        this.groupPosition = parcel.readInt();
        this.hitPath = parcel.readString();
        this.lastModified = parcel.readLong();
    }

    /**
     * Leaves both flags false and every other field at its Java default, for callers that fill
     * fields by hand.
     */
    public SimilarPhotoInfo() {
        this.isSelected = false;
        this.isCompressed = false;
    }

}
