/*
 * Treats enabled USB debugging as a risk item. It is present while the adb_enabled setting reads
 * above zero. Its action shows a hint toast, then tries up to three intents to open developer
 * settings so the user can turn debugging off. Like the clipboard item, it carries no parceled
 * state, so validity is always read live.
 */
package com.fendalia.app.fc.model.data.virus;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ludashi.clean.R;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.ListItem;
import com.fendalia.lib.utils.ToastUtils;

public class UsbDebugVirus extends ListItem {

    public static final Parcelable.Creator<UsbDebugVirus> CREATOR = new Parcelable.Creator<UsbDebugVirus>() {
        @Override // android.os.Parcelable.Creator
        public final UsbDebugVirus createFromParcel(Parcel parcel) {
            // Nothing is parceled, so a fresh instance is equivalent.
            return new UsbDebugVirus(0);
        }

        @Override // android.os.Parcelable.Creator
        public final UsbDebugVirus[] newArray(int size) {
            return new UsbDebugVirus[size];
        }
    };

    public UsbDebugVirus() {
    }

    @Override // com.mellenex.support.ListItem
    public final boolean isValid() {
        // A missing setting defaults to 0, which gives false; a value of 1 gives true.
        return Settings.Secure.getInt(AppContextHolder.getAppContext().getContentResolver(), "adb_enabled", 0) > 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override // com.mellenex.support.ListItem
    public final Drawable getIcon() {
        return ContextCompat.getDrawable(AppContextHolder.getAppContext(), R.mipmap.ic_virus_usb_enable);
    }

    @Override // com.mellenex.support.ListItem
    public final CharSequence getDescription() {
        return AppContextHolder.getAppContext().getString(R.string.txt_virus_usb_risk_dialog_desc);
    }

    @Override // com.mellenex.support.ListItem
    public final String getName() {
        return AppContextHolder.getAppContext().getString(R.string.txt_virus_hint_usb_enable);
    }

    @Override // com.mellenex.support.ListItem
    public final void onAction(Context context) {
        // The toast uses the application context; the settings intents use the passed context.
        Context appContext = AppContextHolder.getAppContext();
        String hint = AppContextHolder.getAppContext().getString(R.string.txt_virus_hint_setting_usb_enable);
        if (appContext != null) {
            // only one toast is shown at a time
            Toast lastToast = ToastUtils.toast;
            // The previous toast is kept in the shared ToastUtils.toast field and is cancelled
            // here. The new toast replaces it, so repeated taps do not queue toasts.
            if (lastToast != null) {
                lastToast.cancel();
            }
            (ToastUtils.toast = Toast.makeText(appContext, hint, Toast.LENGTH_SHORT)).show();
        }
        // First tries the public developer-settings action. If no activity handles it,
        // startActivity throws and the next intent is tried.
        try {
            context.startActivity(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
            return;
        }
        catch(Exception e) {
            try {
                // The second attempt targets the settings component by its class name.
                ComponentName componentName = new ComponentName("com.android.settings", "com.android.settings.DevelopmentSettings");
                Intent intent = new Intent();
                intent.setComponent(componentName);
                intent.setAction("android.intent.action.View");
                context.startActivity(intent);
                return;
            }
            catch(Exception e1) {
                try {
                    // Last attempt; its failure is swallowed, so the action never throws to the
                    // caller.
                    context.startActivity(new Intent("com.android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
                }
                catch(Exception e2) {
                }
            }
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
    }

    /**
     * The int argument is ignored; CREATOR uses this form.
     */
    public UsbDebugVirus(int i) {
    }

}
