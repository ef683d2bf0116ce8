/*
 * Static wrappers around newer Android framework calls. They map search-view attributes through
 * the view-inspector PropertyMapper, and set contextual, bubble, locus-id and generated-action
 * options on notification and shortcut builders. Each method forwards exactly one call.
 */
package com.mellenex.support;

import android.app.Notification;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.view.inspector.PropertyMapper;

public final class PlatformApiHelper {

    /**
     * Returns the property id the mapper assigns. The caller supplies the attribute id.
     */
    public static int mapIconifiedByDefault(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapBoolean("iconifiedByDefault", id);
    }

    /**
     * Uses the platform maxWidth attribute id directly, so no id parameter is needed, unlike the
     * boolean and object mappers.
     */
    public static int mapMaxWidth(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("maxWidth",
                android.R.attr.maxWidth);
    }

    public static int mapImeOptions(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("imeOptions",
                android.R.attr.imeOptions);
    }

    public static int mapQueryHint(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("queryHint", id);
    }

    /**
     * The builder is changed in place, and nothing is returned.
     */
    public static void setContextual(Notification.Action.Builder builder, boolean contextual) {
        builder.setContextual(contextual);
    }

    public static void setBubbleMetadata(Notification.Builder builder, Notification.BubbleMetadata metadata) {
        builder.setBubbleMetadata(metadata);
    }

    public static void setNotificationLocusId(Notification.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setAllowSystemGeneratedContextualActions(Notification.Builder builder, boolean allowed) {
        builder.setAllowSystemGeneratedContextualActions(allowed);
    }

    /**
     * Takes the same LocusId type that the notification setter uses.
     */
    public static void setShortcutLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }
}
