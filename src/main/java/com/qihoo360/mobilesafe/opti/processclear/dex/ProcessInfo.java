/*
 * Parcelable record of a process: its name, a flag and the names of the components running in it.
 * writeToParcel and the Parcel constructor must use the same field order, because a Parcel is read
 * back sequentially.
 */
package com.qihoo360.mobilesafe.opti.processclear.dex;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellenex.support.SpanUtils;

import java.util.Arrays;

/**
 * 进程信息
 */
public final class ProcessInfo implements Parcelable {

    /**
     * 进程名字
     */
    public String name;

    public int flag = 0;

    /**
     * 在该进程中运行的组件
     */
    public String components[];

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return SpanUtils.appendTwo(new StringBuilder("Process [components=")
                .append(Arrays.toString(components))
                .append(", flag=")
                .append(flag), name, "]");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(flag);
        dest.writeStringArray(components);
    }

    /**
     * Parcelable requires this public static CREATOR; it rebuilds instances through the Parcel
     * constructor and creates typed arrays for batches.
     */
    public static final Creator<ProcessInfo> CREATOR = new Creator() {
        @Override
        public Object[] newArray(int size) {
            return new ProcessInfo[size];
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return new ProcessInfo(source);
        }
    };

    public ProcessInfo() {
    }

    public ProcessInfo(Parcel src) {
        name = src.readString();
        flag = src.readInt();
        // A null components array written by writeStringArray is read back as null here.
        components = src.createStringArray();
    }
}
