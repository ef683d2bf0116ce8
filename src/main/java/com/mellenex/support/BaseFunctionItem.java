package com.mellenex.support;

import android.app.Activity;

import java.util.ArrayList;

/**
 * A function tile of the home grid and the tool tab (also a tool group, whose tiles come from
 * createItems). Subclasses name the same few hooks differently, so each alias falls through to
 * the next: the click is onItemClick -> onClick -> onSelected -> openFromTab (the boolean is true
 * for the home tab); the message is getMessageRes -> getSubtitleRes -> getDescRes; the home icon
 * is getHomeIconRes -> getSmallIconRes -> getBadgeIconRes -> getIconRes; the button text is
 * getButtonTextRes -> getButtonRes.
 */
public abstract class BaseFunctionItem {
    public final Activity activity;
    public ArrayList children;

    public BaseFunctionItem(Activity activity) {
        this.activity = activity;
    }

    public abstract int getTitleRes();

    public abstract int getIconRes();

    public int getMessageRes() {
        return getSubtitleRes();
    }

    public int getSubtitleRes() {
        return getDescRes();
    }

    public int getDescRes() {
        return 0;
    }

    public int getHomeIconRes() {
        return getSmallIconRes();
    }

    public int getSmallIconRes() {
        return getBadgeIconRes();
    }

    public int getBadgeIconRes() {
        return getIconRes();
    }

    public int getButtonTextRes() {
        return getButtonRes();
    }

    public int getButtonRes() {
        return 0;
    }

    /** The tiles of a group; a plain tile has none. */
    public ArrayList createItems() {
        return new ArrayList();
    }

    /** The group's tiles, built once on first use. */
    public final ArrayList getChildren() {
        if (children == null) {
            children = createItems();
        }
        return children;
    }

    public void onItemClick(boolean fromHome) {
        onClick(fromHome);
    }

    public void onClick(boolean fromHome) {
        onSelected(fromHome);
    }

    public void onSelected(boolean fromHome) {
        openFromTab(fromHome);
    }

    public void openFromTab(boolean fromHome) {
    }

    public void setProgressVisible(boolean visible) {
    }
}
