package com.mellenex.support;

import android.app.Activity;

import com.fendalia.app.dialog.ExitDialog;

/**
 * The recommended-function card of the exit dialog: its texts and icon, what the primary button
 * does (leave the screen) and what the secondary button does (open the recommended function).
 */
public abstract class ExitDialogViewModel {
    public final Activity activity;
    /** The prompt when the card is offered on entering the screen (code 10), else null. */
    public ExitDialog enterDialog;

    public ExitDialogViewModel(Activity activity) {
        this.activity = activity;
    }

    public abstract int getIconRes();

    public abstract int getTitleRes();

    public abstract int getMessageRes();

    /** Text of the primary (exit) button. */
    public abstract int getPrimaryTextRes();

    /** Text of the secondary (try the function) button. */
    public abstract int getSecondaryTextRes();

    /** Primary button: leave the host screen. */
    public void onPrimaryClick() {
        activity.finish();
    }

    /** Secondary button: open the recommended function and close the dialog. */
    public abstract void onSecondaryClick(ExitDialog dialog);

    /** Function code of the recommended function; its last run time decides whether to offer it. */
    public int getFuncCode() {
        return 0;
    }

    /** Whether the card may be offered now (e.g. its function is available on this device). */
    public boolean isEnabled() {
        return true;
    }

    /** Lottie asset of the card's animation, or null for the plain icon. */
    public String getAnimationPath() {
        return null;
    }

    /** Called when the card is put on screen. */
    public void onShown() {
    }

    /**
     * The card's try action when it is offered on entering a screen rather than on leaving it; a
     * card without one of its own opens its function as its secondary button does.
     */
    public void onEnterRecommendClick() {
        onSecondaryClick(enterDialog);
    }
}
