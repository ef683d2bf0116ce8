/*
 * Builds a parcelable record of a posted status-bar notification, taking title and content from
 * the text actions of its custom content view, read by reflection, or else from the title extra
 * and ticker text. A notification whose content view sets a progress bar is marked hasProgress and
 * keeps only its package, id and tag. Equality and hashing use package, tag and id, while
 * compareTo orders by post time, newest first. The parcel form carries every field except
 * hasProgress.
 */
package com.fendalia.app.ntf;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.mellenex.support.ReflectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable snapshot of a posted notification: package, id, tag, parsed
 * title and content, post time and the original content intent.
 */
public class NotificationInfo implements Parcelable, Comparable {

    public final String packageName;
    public final int id;
    public String tag;
    public String content;
    public String title;
    public long postTime;
    /**
     * True when the custom view holds a setProgress action; in that case title, content, postTime
     * and contentIntent are left unset.
     */
    public boolean hasProgress = false;
    public PendingIntent contentIntent;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public NotificationInfo(StatusBarNotification sbn) {
        this.packageName = sbn.getPackageName();
        this.id = sbn.getId();
        this.tag = sbn.getTag();

        final Notification notification = sbn.getNotification();

        // Null for notifications without a custom content view; then only the title extra and the
        // ticker text are used.
        RemoteViews remoteViews = notification.contentView;
        List<String> notificationData = new ArrayList<>();
        if (remoteViews != null) {
            try {
                // mActions is the list of view operations recorded in the RemoteViews; each
                // action's methodName, viewId and value fields are read by reflection. Any
                // exception caught after the loop keeps whatever texts were collected before it.
                @SuppressWarnings("unchecked")
                List<Object> actions = (List<Object>) ReflectionUtils.getFieldValue(remoteViews, "mActions");
                if (actions != null) {
                    for (Object action : actions) {
                        Object value = ReflectionUtils.getFieldValue(action, "methodName");
                        String methodName = "";
                        if (value != null) {
                            methodName = value instanceof String ? (String) value : value.toString();
                        }
                        // A progress action discards the collected texts and ends the scan, so
                        // progress notifications never get a title or content.
                        if ("setProgress".equals(methodName)) {
                            hasProgress = true;
                            notificationData.clear();
                            break;
                        }
                        if ("setText".equals(methodName)) {
                            Integer viewId = null;
                            try {
                                viewId = (Integer) ReflectionUtils.getFieldValue(action, "viewId");
                            } catch (ClassCastException ex) {
                                ex.printStackTrace();
                            }
                            // A setText action without an Integer viewId is skipped.
                            if (viewId == null)
                                continue;

                            // At most two texts are kept, the first as the title candidate and the
                            // second as the content candidate. The loop stops only when a third
                            // setText arrives, so a setProgress action after two texts but before
                            // a third setText still marks progress.
                            if (notificationData.size() >= 2) {
                                break;
                            }

                            Object textValue = ReflectionUtils.getFieldValue(action, "value");
                            String text = "";
                            if (textValue != null) {
                                text = textValue instanceof String ? (String) textValue : textValue.toString();
                            }
                            // Skip clock-like texts such as "12:30"
                            if (!TextUtils.isEmpty(text) && !text.matches("([01][0-9]|[2][0-3]):[0-5][0-9]$")) {
                                notificationData.add(text);
                            }
                        }
                    }
                }
            } catch (ClassCastException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        if (!hasProgress) {
            if (notificationData.size() > 0) {
                this.title = notificationData.get(0);
            } else {
                // With no texts from the view, the title falls back to EXTRA_TITLE through
                // toString, which also flattens a styled CharSequence.
                Object titleValue = notification.extras.get(Notification.EXTRA_TITLE);
                this.title = titleValue != null ? titleValue.toString() : null;
            }

            if (notificationData.size() > 1) {
                this.content = notificationData.get(1);
            } else {
                // tickerText is used only when it is a plain String; a styled CharSequence ticker
                // leaves content null.
                if (notification.tickerText != null && notification.tickerText instanceof String) {
                    this.content = (String) notification.tickerText;
                }
            }

            // The shorter text becomes the title. Example: texts "Download finished, tap to open"
            // and "Files" give title "Files" and the longer text as content. Texts of equal length
            // are not swapped, and identical texts leave only a title.
            if (!TextUtils.isEmpty(this.title) && !TextUtils.isEmpty(this.content)) {
                if (this.title.length() > this.content.length()) {
                    String temp = this.content;
                    this.content = this.title;
                    this.title = temp;
                }

                if (this.title.equals(this.content)) {
                    this.content = null;
                }
            }

            // A when of 0 means no timestamp was set, so the capture time is used instead.
            this.postTime = notification.when;
            if (postTime == 0) {
                postTime = System.currentTimeMillis();
            }
            this.contentIntent = notification.contentIntent;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int compareTo(Object o) {
        NotificationInfo other = (NotificationInfo) o;
        if (other != null && this.postTime == other.postTime) {
            return 0;
        }
        if (other != null && this.postTime <= other.postTime) {
            return 1;
        } else {
            return -1;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NotificationInfo that = (NotificationInfo) o;

        if (id != that.id) return false;
        if (packageName != null ? !packageName.equals(that.packageName) : that.packageName != null) return false;
        return tag != null ? tag.equals(that.tag) : that.tag == null;

    }

    @Override
    public final int hashCode() {
        int result = packageName != null ? packageName.hashCode() : 0;
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        result = 31 * result + id;
        return result;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(tag);
        dest.writeInt(id);
        dest.writeString(content);
        dest.writeString(title);
        dest.writeLong(postTime);
        dest.writeParcelable(contentIntent, flags);
    }

    public NotificationInfo(Parcel in) {
        packageName = in.readString();
        tag = in.readString();
        id = in.readInt();
        content = in.readString();
        title = in.readString();
        postTime = in.readLong();
        // PendingIntent's class loader is passed so the nested parcelable can be rebuilt.
        contentIntent = in.readParcelable(PendingIntent.class.getClassLoader());
    }

    public static final Creator<NotificationInfo> CREATOR = new Creator<NotificationInfo>() {
        @Override
        public NotificationInfo createFromParcel(Parcel in) {
            return new NotificationInfo(in);
        }

        @Override
        public NotificationInfo[] newArray(int size) {
            return new NotificationInfo[size];
        }
    };
}
