/*
 * Treats text on the clipboard as a risk item in a list. The item counts as present when the first
 * item of the primary clip turns into non-empty text. Its action overwrites the clip with an empty
 * plain-text clip. Icon, name and description come from app resources through the application
 * context held by AppContextHolder. No fields are parceled, so a restored item reads the live
 * clipboard again each time isValid is called.
 */
package com.fendalia.app.fc.model.data.virus;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.ludashi.clean.R;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.ListItem;
import com.fendalia.lib.log.Logger;

public class ClipboardVirus extends ListItem {

    public static final Parcelable.Creator<ClipboardVirus> CREATOR = new Parcelable.Creator<ClipboardVirus>() {
        @Override // android.os.Parcelable.Creator
        public final ClipboardVirus createFromParcel(Parcel parcel) {
            // The parcel is not read because writeToParcel writes nothing, so a fresh instance is
            // equivalent.
            return new ClipboardVirus(0);
        }

        @Override // android.os.Parcelable.Creator
        public final ClipboardVirus[] newArray(int size) {
            return new ClipboardVirus[size];
        }
    };

    /**
     * The int argument is ignored; CREATOR uses this form.
     */
    public ClipboardVirus(int i) {
    }

    public ClipboardVirus() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
    }

    @Override // com.mellenex.support.ListItem
    public final Drawable getIcon() {
        return ContextCompat.getDrawable(AppContextHolder.getAppContext(), R.mipmap.ic_virus_clipbroad);
    }

    /**
     * Sets an empty plain-text clip, so a later isValid finds empty text and returns false. The
     * passed context is not used; the application context gets the clipboard service.
     */
    @Override // com.mellenex.support.ListItem
    public final void onAction(Context context) {
        ((ClipboardManager) AppContextHolder.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", ""));
    }

    @Override // com.mellenex.support.ListItem
    public final boolean isValid() {
        ClipboardManager clipboard = (ClipboardManager) AppContextHolder.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence text = null;
        // The labeled block lets a successful read jump past the debug log. The log runs when
        // there is no clip, when the clip has zero items, or when coercion throws.
        readClip:
        if (clipboard != null) {
            ClipData primaryClip = clipboard.getPrimaryClip();
            if (primaryClip != null && primaryClip.getItemCount() > 0) {
                try {
                    // coerceToText also turns URI and intent items into text, so non-text clips
                    // can make the item present.
                    text = primaryClip.getItemAt(0).coerceToText(AppContextHolder.getAppContext());
                    break readClip;
                } catch (Exception e) {
                    Logger.log(Logger.LogLevel.ERROR, null, e.getMessage(), null);
                }
            }
            Logger.debugJoined("Clipboard", "Count = 0");
        }

        // Returns true only for non-null, non-empty text. A missing clipboard service, an empty
        // clip or a failed coercion all leave text null, which gives false.
        return !TextUtils.isEmpty(text);
    }

    @Override // com.mellenex.support.ListItem
    public final CharSequence getDescription() {
        return AppContextHolder.getAppContext().getString(R.string.txt_virus_clipboard_desc);
    }

    @Override // com.mellenex.support.ListItem
    public final String getName() {
        return AppContextHolder.getAppContext().getString(R.string.txt_virus_clipboard);
    }

}
