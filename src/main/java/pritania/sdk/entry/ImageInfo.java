/*
 * Describes one image for listing, selection and compression: its media id, file path, timestamps,
 * size, selected flag, list and group positions, preview path, compressed size and compression
 * error code. It implements Parcelable, so writeToParcel and the Parcel constructor form a pair
 * that must stay in step, and toString renders every field for logs.
 */
package pritania.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellenex.support.StringFormatter;

public class ImageInfo implements Parcelable, Cloneable {
    public int imageId;
    /**
     * Starts as an empty string for objects built with the no-argument constructor; the Parcel
     * constructor replaces it with whatever was written, which may be null.
     */
    public String path = "";
    public long dateAdded;
    public long lastModified;
    public long size;
    public boolean isSelected;
    public int position;
    public int groupPosition;
    public boolean isCompressed;
    public String previewPath;
    public long compressSize;
    public int compressError;

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ImageInfo{mImageID=")
                .append(this.imageId)
                .append(", mPath='").append(this.path)
                .append("', mDateAdded=").append(this.dateAdded)
                .append(", mLastModified=").append(this.lastModified)
                .append(", mSize=").append(this.size)
                .append(", isSelected=").append(this.isSelected)
                .append(", mPosition=").append(this.position)
                .append(", mGroupPosition=").append(this.groupPosition)
                .append(", isCompressed=").append(this.isCompressed)
                .append(", mPreviewPath='").append(this.previewPath)
                .append("', mCompressSize=").append(this.compressSize)
                .append(", mCompressError=");
        return StringFormatter.appendIntAndClose(stringBuilder, this.compressError, '}');
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.imageId);
        parcel.writeString(this.path);
        parcel.writeLong(this.dateAdded);
        parcel.writeLong(this.lastModified);
        parcel.writeLong(this.size);
        parcel.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.position);
        parcel.writeInt(this.groupPosition);
        parcel.writeByte(this.isCompressed ? (byte) 1 : (byte) 0);
        parcel.writeString(this.previewPath);
        parcel.writeLong(this.compressSize);
        parcel.writeInt(this.compressError);
    }

    public static final Parcelable.Creator<ImageInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ImageInfo(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new ImageInfo[i];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a mismatch would shift every
     * later read onto the wrong field.
     */
    public ImageInfo(Parcel parcel) {
        this.imageId = parcel.readInt();
        this.path = parcel.readString();
        this.dateAdded = parcel.readLong();
        this.lastModified = parcel.readLong();
        this.size = parcel.readLong();
        // Any nonzero byte is read as true, so a written 1 comes back true and a 0 comes back
        // false.
        this.isSelected = (parcel.readByte() != 0);
        this.position = parcel.readInt();
        this.groupPosition = parcel.readInt();
        this.isCompressed = (parcel.readByte() != 0);
        this.previewPath = parcel.readString();
        this.compressSize = parcel.readLong();
        this.compressError = parcel.readInt();
    }

    public ImageInfo() {
    }

}
