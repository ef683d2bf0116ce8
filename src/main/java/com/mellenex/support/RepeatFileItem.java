/*
 * Pairs a RepeatFileInfo with a mutable checked flag that starts false.
 */
package com.mellenex.support;

import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo;

public class RepeatFileItem {
    public final RepeatFileInfo fileInfo;
    public boolean checked = false;

    public RepeatFileItem(RepeatFileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }
}
