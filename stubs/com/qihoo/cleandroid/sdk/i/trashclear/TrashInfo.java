// Stand-in for the vendor cleaning SDK: one found piece of trash (a file, a folder, or a group whose children sit in bundle "subList"), written from its callers.
package com.qihoo.cleandroid.sdk.i.trashclear;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class TrashInfo implements Parcelable, Cloneable {
    /** Item type: 321 app cache, 322 system cache, 323 temp, 324 ad, 33 leftovers, 34 apk, 35 big file, 36x residue, 31 process. */
    public int type;
    public long size;
    /** Absolute path of the file or folder. */
    public String path;
    /** Text shown for the item. */
    public String desc;
    public String packageName;
    public boolean isSelected;
    public boolean isInWhiteList;
    /** 1 = kept unless the user picks it, 2 = cleaned by default. */
    public int clearType;
    public int dataType;
    public int count;
    public Bundle bundle = new Bundle();

    public TrashInfo() {
    }

    protected TrashInfo(Parcel in) {
        type = in.readInt();
        size = in.readLong();
        path = in.readString();
        desc = in.readString();
        packageName = in.readString();
        isSelected = in.readInt() != 0;
        isInWhiteList = in.readInt() != 0;
        clearType = in.readInt();
        dataType = in.readInt();
        count = in.readInt();
        Bundle b = in.readBundle(TrashInfo.class.getClassLoader());
        bundle = b == null ? new Bundle() : b;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeLong(size);
        dest.writeString(path);
        dest.writeString(desc);
        dest.writeString(packageName);
        dest.writeInt(isSelected ? 1 : 0);
        dest.writeInt(isInWhiteList ? 1 : 0);
        dest.writeInt(clearType);
        dest.writeInt(dataType);
        dest.writeInt(count);
        dest.writeBundle(bundle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** A copy with its own bundle, so changing the copy's "subList" leaves this item alone. */
    @Override
    public TrashInfo clone() throws CloneNotSupportedException {
        TrashInfo copy = (TrashInfo) super.clone();
        copy.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
        return copy;
    }

    @Override
    public String toString() {
        return "TrashInfo{type=" + type + ", size=" + size + ", path=" + path + ", pkg=" + packageName + "}";
    }

    public static final Creator<TrashInfo> CREATOR = new Creator<TrashInfo>() {
        @Override
        public TrashInfo createFromParcel(Parcel in) {
            return new TrashInfo(in);
        }

        @Override
        public TrashInfo[] newArray(int size) {
            return new TrashInfo[size];
        }
    };
}
