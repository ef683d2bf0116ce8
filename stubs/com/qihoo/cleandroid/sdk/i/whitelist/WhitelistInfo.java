// Stand-in for the vendor cleaning SDK: one whitelist entry (type, flag 0 = whitelisted, value = path or package), written from its callers.
package com.qihoo.cleandroid.sdk.i.whitelist;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class WhitelistInfo implements Parcelable {
    public int type;
    public int flag;
    public String value;
    public String packageName;
    public String desc;
    public Bundle bundle;

    public WhitelistInfo() {
    }

    protected WhitelistInfo(Parcel in) {
        type = in.readInt();
        flag = in.readInt();
        value = in.readString();
        packageName = in.readString();
        desc = in.readString();
        bundle = in.readBundle(WhitelistInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(flag);
        dest.writeString(value);
        dest.writeString(packageName);
        dest.writeString(desc);
        dest.writeBundle(bundle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WhitelistInfo> CREATOR = new Creator<WhitelistInfo>() {
        @Override
        public WhitelistInfo createFromParcel(Parcel in) {
            return new WhitelistInfo(in);
        }

        @Override
        public WhitelistInfo[] newArray(int size) {
            return new WhitelistInfo[size];
        }
    };
}
