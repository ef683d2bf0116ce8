package com.mellenex.support;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * View helpers for ad views: detach a view from its old parent before it is added elsewhere, and
 * find the first ImageView inside a container.
 */
public final class ImageViewFinder {
    private ImageViewFinder() {
    }

    /**
     * Readies an ad view for a new container: a view can have only one parent.
     */
    public static void prepare(View view) {
        detachFromParent(view);
    }

    public static void detachFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * Depth-first search for the first ImageView, the view itself included; null when none.
     */
    public static ImageView findImageView(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
