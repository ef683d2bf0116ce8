/*
 * Stand-in for ShortcutInfoCompatV2, an outside shortcut helper living in androidx.core.content.pm
 * that no registry serves: a ShortcutInfoCompat built from a bitmap icon, with the
 * auto-create-with-same-name and update-if-exists flags. Written from its callers only.
 */
package androidx.core.content.pm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.graphics.drawable.IconCompat;

public class ShortcutInfoCompatV2 extends ShortcutInfoCompat {
    Bitmap mIconBitmap;
    boolean mAutoCreateWithSameName;
    boolean mUpdateIfExist;

    ShortcutInfoCompatV2() {
    }

    public Bitmap getIconBitmap() {
        return mIconBitmap;
    }

    public void setIconCompat(IconCompat icon) {
        mIcon = icon;
    }

    public boolean isAutoCreateWithSameName() {
        return mAutoCreateWithSameName;
    }

    public boolean isUpdateIfExist() {
        return mUpdateIfExist;
    }

    @Override
    public String toString() {
        return "ShortcutInfoCompatV2{id=" + mId + ", label=" + mLabel + "}";
    }

    public static class Builder {
        private final ShortcutInfoCompatV2 info = new ShortcutInfoCompatV2();

        public Builder(Context context, String id) {
            info.mContext = context;
            info.mId = id;
            info.mPackageName = context.getPackageName();
        }

        public Builder setShortLabel(CharSequence label) {
            info.mLabel = label;
            return this;
        }

        public Builder autoCreateWithSameName(boolean value) {
            info.mAutoCreateWithSameName = value;
            return this;
        }

        public Builder updateIfExist(boolean value) {
            info.mUpdateIfExist = value;
            return this;
        }

        public Builder setIcon(Bitmap bitmap) {
            info.mIconBitmap = bitmap;
            if (bitmap != null) {
                info.mIcon = IconCompat.createWithBitmap(bitmap);
            }
            return this;
        }

        public Builder setIntents(Intent[] intents) {
            info.mIntents = intents;
            return this;
        }

        public ShortcutInfoCompatV2 build() {
            if (info.mLabel == null || info.mLabel.length() == 0) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            if (info.mIntents == null || info.mIntents.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            return info;
        }
    }
}
