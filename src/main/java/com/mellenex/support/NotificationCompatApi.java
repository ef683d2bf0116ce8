/*
 * Static wrappers that each forward their arguments to one platform setter on Notification,
 * JobInfo, ContentInfo or View objects and return nothing. Callers may use them only on platform
 * levels where those setters exist, because no version check happens here.
 */
package com.mellenex.support;

import android.app.Notification;
import android.app.job.JobInfo;
import android.content.ClipData;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;

public final class NotificationCompatApi {
    /**
     * The value is passed through unchanged as the foreground-service behaviour constant.
     */
    public static void setForegroundBehaviorCompat(Notification.Builder builder, int value) {
        builder.setForegroundServiceBehavior(value);
    }

    public static void setExpeditedCompat(JobInfo.Builder builder) {
        // Always requests expedited execution; there is no way to pass false through this wrapper.
        builder.setExpedited(true);
    }

    public static void setSourceCompat(ContentInfo.Builder builder, int source) {
        // Source and flags are integers that go straight to ContentInfo.Builder without
        // validation.
        builder.setSource(source);
    }

    public static void setClipCompat(ContentInfo.Builder builder, ClipData clip) {
        builder.setClip(clip);
    }

    public static void setFlagsCompat(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setLinkUriCompat(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setExtrasCompat(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void setReceiveContentCompat(View view, String[] mimeTypes) {
        // The listener argument is always null, and only the MIME types come from the caller.
        view.setOnReceiveContentListener(mimeTypes, null);
    }

    public static void setAuthRequiredCompat(Notification.Action.Builder builder, boolean requireAuth) {
        builder.setAuthenticationRequired(requireAuth);
    }

    public static void setBigPictureCompat(Notification.BigPictureStyle style, Icon picture) {
        // Sets the large picture from an Icon rather than a Bitmap.
        style.bigPicture(picture);
    }

    public static void setDescriptionCompat(Notification.BigPictureStyle style, CharSequence text) {
        style.setContentDescription(text);
    }

    /**
     * Controls whether the big picture stays visible while the notification is collapsed.
     */
    public static void setCollapsedCompat(Notification.BigPictureStyle style, boolean value) {
        style.showBigPictureWhenCollapsed(value);
    }
}
