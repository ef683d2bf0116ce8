/*
 * Describes one video entry: ids, title, file and play paths, duration, size, source, hitPath,
 * date added, several flags, icon path, type and whether playback finished. It moves between
 * components as a Parcelable, with writeToParcel and the Parcel constructor sharing one field
 * order, and toString lists every field for logs.
 */
package pritania.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellenex.support.StringFormatter;

public class VideoInfo2 implements Parcelable, Cloneable {
    public int videoId;
    public int appId;
    public String title;
    public String path;
    public String playPath;
    public long duration;
    public long size;
    public String source;
    public String hitPath;
    public long dateAdded;
    public boolean isSelected;
    public boolean isCamera;
    /**
     * Defaults to true for objects built with the no-argument constructor; the Parcel constructor
     * takes its value from the byte that was written.
     */
    public boolean isDelFile = true;
    public String iconPath;
    public int type;
    public boolean playFinished;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * newArray lets the platform create typed arrays when several of these are read from a parcel.
     */
    public static final Creator<VideoInfo2> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new VideoInfo2(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new VideoInfo2[i];
        }
    };

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VideoInfo{mID=").append(this.videoId).append(", mAppID=").append(this.appId)
                .append(", mTitle='").append(this.title).append("', mPath='").append(this.path)
                .append("', mPlayPath='").append(this.playPath).append("', mDuration=").append(this.duration)
                .append(", mSize=").append(this.size).append(", mSource='").append(this.source)
                .append("', mHitPath='").append(this.hitPath).append("', mDateAdded=").append(this.dateAdded)
                .append(", mIsSelected=").append(this.isSelected).append(", mIsCamera=").append(this.isCamera)
                .append(", mIsDelFile=").append(this.isDelFile).append(", mIconPath='").append(this.iconPath)
                .append("', mType=").append(this.type).append(", playfinish=");
        return StringFormatter.appendBooleanAndClose(sb, this.playFinished, '}');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.videoId);
        parcel.writeInt(this.appId);
        parcel.writeString(this.title);
        parcel.writeString(this.path);
        parcel.writeString(this.playPath);
        parcel.writeLong(this.duration);
        parcel.writeLong(this.size);
        parcel.writeString(this.source);
        parcel.writeString(this.hitPath);
        parcel.writeLong(this.dateAdded);
        parcel.writeByte((byte) (this.isSelected ? 1 : 0));
        parcel.writeByte((byte) (this.isCamera ? 1 : 0));
        parcel.writeByte((byte) (this.isDelFile ? 1 : 0));
        parcel.writeString(this.iconPath);
        parcel.writeInt(this.type);
        parcel.writeByte((byte) (this.playFinished ? 1 : 0));
    }

    /**
     * Reads back in write order; moving any read, for example swapping path and playPath, would
     * put each value into the wrong field without any error.
     */
    public VideoInfo2(Parcel parcel) {
        this.isDelFile = true;
        this.videoId = parcel.readInt();
        this.appId = parcel.readInt();
        this.title = parcel.readString();
        this.path = parcel.readString();
        this.playPath = parcel.readString();
        this.duration = parcel.readLong();
        this.size = parcel.readLong();
        this.source = parcel.readString();
        this.hitPath = parcel.readString();
        this.dateAdded = parcel.readLong();
        this.isSelected = parcel.readByte() != 0;
        this.isCamera = parcel.readByte() != 0;
        // A nonzero byte means true, so a video written with isDelFile false comes back false even
        // though the field starts true.
        this.isDelFile = parcel.readByte() != 0;
        this.iconPath = parcel.readString();
        this.type = parcel.readInt();
        this.playFinished = parcel.readByte() != 0;
    }

    public VideoInfo2() {
    }
}
