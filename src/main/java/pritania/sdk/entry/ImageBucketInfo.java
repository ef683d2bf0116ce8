/*
 * Carries one image bucket's count, sum, cover image id, display name, bucket id and path, and
 * lets it travel between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order, and toString gives a one-line view for logs.
 */
package pritania.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellenex.support.SpanUtils;

public class ImageBucketInfo implements Parcelable, Cloneable {
    public int count;
    public long sum;
    public int imageId;
    public String displayName;
    public long bucketId;
    public String path;

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ImageBucketInfo{mCount=");
        stringBuilder.append(count);
        stringBuilder.append(", mSum=");
        stringBuilder.append(sum);
        stringBuilder.append(", mImageID=");
        stringBuilder.append(imageId);
        stringBuilder.append(", mDisplayName='");
        stringBuilder.append(displayName);
        stringBuilder.append("', mBucketID=");
        stringBuilder.append(bucketId);
        stringBuilder.append(", mPath='");
        return SpanUtils.appendTwo(stringBuilder, path, "'}");
    }

    @Override
    public final int describeContents() {
        // No file descriptors or other special objects are flattened, so the flags are zero.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.count);
        parcel.writeLong(this.sum);
        parcel.writeInt(this.imageId);
        parcel.writeString(this.displayName);
        parcel.writeLong(this.bucketId);
        parcel.writeString(this.path);
    }

    public static final Parcelable.Creator<ImageBucketInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ImageBucketInfo(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new ImageBucketInfo[i];
        }
    };

    public ImageBucketInfo(Parcel parcel) {
        this.count = parcel.readInt();
        this.sum = parcel.readLong();
        this.imageId = parcel.readInt();
        this.displayName = parcel.readString();
        this.bucketId = parcel.readLong();
        this.path = parcel.readString();
    }

    public ImageBucketInfo() {
    }

}
