/*
 * Carries one push's display fields between components as a Parcelable. The Parcel constructor and
 * writeToParcel handle the same eight fields in the same order, and CREATOR uses that constructor
 * to rebuild records and arrays from a Parcel.
 */
package com.fendalia.app.pu.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What one push shows: button label (title), description (content), icon, layout, and the style
 * names reported with its statistics. Travels in intents as a Parcelable or as JSON.
 */
public class PushRecord implements Parcelable {
    public String title;
    public String content;
    /**
     * Starts at -1, not 0, until an icon resource is assigned.
     */
    public int iconResource = -1;
    public int layoutResource;
    public String uiStyleName;
    public String uiName;
    public String pushStyleName;
    public String iconName;

    public PushRecord() {
    }

    /**
     * Reads must follow writeToParcel's order exactly. Two strings read in swapped order would
     * silently land in each other's fields.
     */
    protected PushRecord(Parcel in) {
        title = in.readString();
        content = in.readString();
        iconResource = in.readInt();
        layoutResource = in.readInt();
        uiStyleName = in.readString();
        uiName = in.readString();
        pushStyleName = in.readString();
        iconName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(iconResource);
        dest.writeInt(layoutResource);
        dest.writeString(uiStyleName);
        dest.writeString(uiName);
        dest.writeString(pushStyleName);
        dest.writeString(iconName);
    }

    /**
     * Nothing here is a file descriptor, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushRecord> CREATOR = new Creator<PushRecord>() {
        @Override
        public PushRecord createFromParcel(Parcel in) {
            return new PushRecord(in);
        }

        @Override
        public PushRecord[] newArray(int size) {
            return new PushRecord[size];
        }
    };
}
