/*
 * Describes an installed package flagged as harmful. Fields come from JSON through Gson keys such
 * as package_name and virus_type, or from a Parcel in a fixed field order. The display name and
 * icon are found lazily by matching packageName against InstalledAppManager's app list, which is
 * loaded on first need. The description maps virusType to localized text through a static cache
 * and falls back to the raw type. The action opens the system uninstall dialog for the package and
 * asks for a result.
 */
package com.fendalia.app.fc.model.data.virus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ludashi.clean.R;
import com.mellenex.support.AppContextHolder;
import com.google.gson.annotations.SerializedName;
import com.mellenex.support.ListItem;
import com.mellenex.support.VirusEntry;
import com.fendalia.lib.utils.InstalledAppManager;

import java.util.ArrayList;
import java.util.HashMap;

public class InstalledAppVirus extends ListItem {

    /**
     * All instances share this raw map from virus type to description text. getDescription fills
     * it the first time it finds it empty.
     */
    public static final HashMap virusDescriptions = new HashMap();

    @SerializedName("app_name")
    protected String appName;
    @SerializedName("package_name")
    protected String packageName;
    public final String detail;
    public final int severity;
    public final String summary;
    public final String reason;
    @SerializedName("virus_type")
    protected String virusType;
    public final ArrayList<String> relatedFiles;

    public static final Parcelable.Creator<InstalledAppVirus> CREATOR = new Parcelable.Creator<InstalledAppVirus>() {
        @Override // android.os.Parcelable.Creator
        public final InstalledAppVirus createFromParcel(Parcel parcel) {
            return new InstalledAppVirus(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final InstalledAppVirus[] newArray(int size) {
            return new InstalledAppVirus[size];
        }
    };

    @Override // com.mellenex.support.ListItem
    public final boolean isValid() {
        // Always reports present, unlike the clipboard and USB items, which check live device
        // state.
        return true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override // com.mellenex.support.ListItem
    public final Drawable getIcon() {
        InstalledAppManager manager = InstalledAppManager.getInstance();
        String packageName = this.packageName;
        // Loads the app list on first use; the loop below then reads manager.apps directly.
        if (manager.apps == null) {
            manager.getApps();
        }
        for (VirusEntry appInfo : manager.apps) {
            if (TextUtils.equals(packageName, appInfo.packageName)) {
                return appInfo.icon;
            }
        }
        // Returns null when no list entry has this package name.
        return null;
    }

    @Override // com.mellenex.support.ListItem
    public final String getTitle() {
        return AppContextHolder.getAppContext().getString(R.string.txt_virus_danger);
    }

    @Override // com.mellenex.support.ListItem
    public final CharSequence getDescription() {
        // Filled only while the map is empty, with four keys: general, trojan, spyware and
        // backdoor.
        if (virusDescriptions.isEmpty()) {
            Context context = AppContextHolder.getAppContext();
            virusDescriptions.put("general", context.getString(R.string.general_virus_desc));
            virusDescriptions.put("trojan", context.getString(R.string.trojan_virus_desc));
            virusDescriptions.put("spyware", context.getString(R.string.spyware_virus_desc));
            virusDescriptions.put("backdoor", context.getString(R.string.backdoor_virus_desc));
        }

        if (virusDescriptions.containsKey(this.virusType)) {
            return (CharSequence) virusDescriptions.get(this.virusType);
        }
        // A type outside the four keys, such as "adware", is shown as the raw string. A null
        // virusType is not a key, so null is returned.
        return virusType;
    }

    @Override // com.mellenex.support.ListItem
    public final String getName() {
        return getAppName();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change to one method must
     * be mirrored in the other.
     */
    public InstalledAppVirus(Parcel parcel) {
        super();
        this.appName = parcel.readString();
        this.packageName = parcel.readString();
        this.detail = parcel.readString();
        this.severity = parcel.readInt();
        this.summary = parcel.readString();
        this.reason = parcel.readString();
        this.virusType = parcel.readString();
        this.relatedFiles = parcel.createStringArrayList();
    }

    /**
     * Request code 924 and EXTRA_RETURN_RESULT let the calling activity receive the uninstall
     * outcome in onActivityResult. The context must be an Activity, or the cast throws
     * ClassCastException.
     */
    @Override // com.mellenex.support.ListItem
    public final void onAction(Context context) {
        ((Activity) context).startActivityForResult(new Intent("android.intent.action.UNINSTALL_PACKAGE", Uri.fromParts("package", this.packageName, null)).putExtra("android.intent.extra.RETURN_RESULT", true), 924);
    }

    /**
     * Resolves the name once. If appName is empty, it searches the app list and falls back to
     * "Unknow App". The result is stored, so later calls skip the search, and the fallback also
     * stays fixed after the list changes.
     */
    public final String getAppName() {
        if (TextUtils.isEmpty(this.appName)) {
            InstalledAppManager manager = InstalledAppManager.getInstance();
            String packageName = this.packageName;
            if (manager.apps == null) {
                manager.getApps();
            }
            String name = "Unknow App";
            for (VirusEntry appInfo : manager.apps) {
                if (TextUtils.equals(packageName, appInfo.packageName)) {
                    name = appInfo.label;
                    break;
                }
            }
            this.appName = name;
        }

        return this.appName;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getVirusTypeLabel() {
        Context context = AppContextHolder.getAppContext();
        // Builds a resource name from the type; for example, "trojan" looks up txt_virus_trojan. A
        // type with no matching string gives id 0, which getString rejects with
        // Resources.NotFoundException.
        int resId = context.getResources().getIdentifier("txt_virus_" + this.virusType, "string", context.getPackageName());
        String label = context.getString(resId);
        return label.isEmpty() ? "" : label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the reads in the Parcel constructor.
        parcel.writeString(this.appName);
        parcel.writeString(this.packageName);
        parcel.writeString(this.detail);
        parcel.writeInt(this.severity);
        parcel.writeString(this.summary);
        parcel.writeString(this.reason);
        parcel.writeString(this.virusType);
        // A null list is written as a marker, and createStringArrayList turns it back into null.
        parcel.writeStringList(this.relatedFiles);
    }

}
