package com.mellenex.support;

import android.content.DialogInterface;
import android.view.View;

/**
 * Everything CommonDialog shows: title, message and file details, the three buttons with their
 * texts and listeners, the key and dismiss listeners, and the confirm colour.
 */
public class DialogParams {
    public String title;
    public String message;

    /** File name, its colour, and an optional action icon listener (file-info rows). */
    public String name;
    public int nameColor;
    public View.OnClickListener actionListener;

    public String size;
    public String sizeTitle;
    public String path;
    public String pathTitle;

    /** Extra lines under the message: selected size, detail and summary. */
    public String sizeText;
    public String detail;
    public String summary;

    public String positiveText;
    public View.OnClickListener positiveListener;
    public String negativeText;
    public View.OnClickListener negativeListener;
    public String neutralText;
    public View.OnClickListener neutralListener;

    /** Key handling (back): any of these three names is used by CommonDialog. */
    public DialogInterface.OnKeyListener keyListener;
    public DialogInterface.OnKeyListener onKeyListener;
    public DialogInterface.OnKeyListener onCancel;

    /** Called after the dialog is dismissed: either name is used. */
    public DialogInterface.OnDismissListener onDismissListener;
    public DialogInterface.OnDismissListener dismissListener;

    /** Shows the "don't show again" check box; its state is kept in checkBoxChecked. */
    public boolean showCheckBox;
    public boolean checkBoxChecked;

    /** Text colour of the negative (confirm) button; 0 keeps the layout's colour. */
    public int confirmColor;
}
