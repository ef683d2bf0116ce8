/*
 * Paint subclass with constructors taking flags, a Porter-Duff transfer mode, or both, and a
 * text-locale setter that ignores its argument.
 */
package com.mellenex.support;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

import androidx.annotation.NonNull;

public class TextPaint extends Paint {
    public TextPaint() {
    }

    public TextPaint(int flags) {
        super(flags);
    }

    public TextPaint(PorterDuff.Mode filter) {
        // Keeps the default flags and applies only the transfer mode.
        setXfermode(new PorterDuffXfermode(filter));
    }

    public TextPaint(PorterDuff.Mode filter, int flags) {
        super(1);
        setXfermode(new PorterDuffXfermode(filter));
    }

    // Text locales are intentionally ignored.
    @Override
    public final void setTextLocales(@NonNull LocaleList list) {
    }
}
