/*
 * Static wrappers around two platform APIs, ShortcutInfo.Builder setters and the PropertyMapper
 * registrations used for layout inspection. Each map method registers one property name with an
 * attribute id and returns the int the mapper assigns, and that int is the handle used later to
 * report the property's value. Calling mapBoolean, mapInt or mapObject fixes the value type for
 * that name. Most methods take the attribute id from the caller, while mapTextOff, mapTextOn and
 * mapThumb use fixed android.R.attr ids.
 */
package com.mellenex.support;

import android.app.Person;
import android.content.pm.ShortcutInfo;
import android.view.inspector.PropertyMapper;

public final class PropertyMapperHelper {
    /**
     * Changes only the builder the caller passes in, and returns nothing for chaining.
     */
    public static void setLongLived(ShortcutInfo.Builder builder, boolean longLived) {
        builder.setLongLived(longLived);
    }
    public static void setPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }
    /**
     * Boolean mapping: the returned handle must later be given a boolean value for showText.
     */
    public static int mapShowText(PropertyMapper mapper, int showTextId) {
        return mapper.mapBoolean("showText", showTextId);
    }
    public static int mapSplitTrack(PropertyMapper mapper, int splitTrackId) {
        return mapper.mapBoolean("splitTrack", splitTrackId);
    }
    /**
     * Int mappings cover sizes and paddings; for example, a caller passing the id for
     * switchMinWidth gets back the handle used to report that width.
     */
    public static int mapSwitchMinWidth(PropertyMapper mapper, int switchMinWidthId) {
        return mapper.mapInt("switchMinWidth", switchMinWidthId);
    }
    public static int mapSwitchPadding(PropertyMapper mapper, int switchPaddingId) {
        return mapper.mapInt("switchPadding", switchPaddingId);
    }
    /**
     * Uses the platform's own textOff attribute, so no id argument is taken here, in mapTextOn or
     * in mapThumb.
     */
    public static int mapTextOff(PropertyMapper mapper) {
        return mapper.mapObject("textOff", android.R.attr.textOff);
    }
    public static int mapThumbTextPadding(PropertyMapper mapper, int thumbTextPaddingId) {
        return mapper.mapInt("thumbTextPadding", thumbTextPaddingId);
    }
    public static int mapTextOn(PropertyMapper mapper) {
        return mapper.mapObject("textOn", android.R.attr.textOn);
    }
    /**
     * Object mappings carry non-primitive values such as tints, tint modes, icons and
     * descriptions.
     */
    public static int mapThumbTint(PropertyMapper mapper, int thumbTintId) {
        return mapper.mapObject("thumbTint", thumbTintId);
    }
    public static int mapCollapseContentDescription(PropertyMapper mapper, int collapseContentDescriptionId) {
        return mapper.mapObject("collapseContentDescription", collapseContentDescriptionId);
    }
    public static int mapTitleMarginTop(PropertyMapper mapper, int titleMarginTopId) {
        return mapper.mapInt("titleMarginTop", titleMarginTopId);
    }
    public static int mapCollapseIcon(PropertyMapper mapper, int collapseIconId) {
        return mapper.mapObject("collapseIcon", collapseIconId);
    }
    public static int mapContentInsetEnd(PropertyMapper mapper, int contentInsetEndId) {
        return mapper.mapInt("contentInsetEnd", contentInsetEndId);
    }
    public static int mapContentInsetEndWithActions(PropertyMapper mapper, int contentInsetEndWithActionsId) {
        return mapper.mapInt("contentInsetEndWithActions", contentInsetEndWithActionsId);
    }
    public static int mapContentInsetLeft(PropertyMapper mapper, int contentInsetLeftId) {
        return mapper.mapInt("contentInsetLeft", contentInsetLeftId);
    }
    public static int mapContentInsetRight(PropertyMapper mapper, int contentInsetRightId) {
        return mapper.mapInt("contentInsetRight", contentInsetRightId);
    }
    public static int mapContentInsetStart(PropertyMapper mapper, int contentInsetStartId) {
        return mapper.mapInt("contentInsetStart", contentInsetStartId);
    }
    public static int mapContentInsetStartWithNavigation(PropertyMapper mapper, int contentInsetStartWithNavigationId) {
        return mapper.mapInt("contentInsetStartWithNavigation", contentInsetStartWithNavigationId);
    }
    public static int mapLogo(PropertyMapper mapper, int logoId) {
        return mapper.mapObject("logo", logoId);
    }
    public static int mapThumb(PropertyMapper mapper) {
        return mapper.mapObject("thumb", android.R.attr.thumb);
    }
    public static int mapThumbTintMode(PropertyMapper mapper, int thumbTintModeId) {
        return mapper.mapObject("thumbTintMode", thumbTintModeId);
    }
    public static int mapLogoDescription(PropertyMapper mapper, int logoDescriptionId) {
        return mapper.mapObject("logoDescription", logoDescriptionId);
    }
    public static int mapTrack(PropertyMapper mapper, int trackId) {
        return mapper.mapObject("track", trackId);
    }
    public static int mapTrackTint(PropertyMapper mapper, int trackTintId) {
        return mapper.mapObject("trackTint", trackTintId);
    }
    public static int mapTrackTintMode(PropertyMapper mapper, int trackTintModeId) {
        return mapper.mapObject("trackTintMode", trackTintModeId);
    }
}
