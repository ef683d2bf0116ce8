/*
 * Reports a view's on-screen rectangle and visits a view group's direct children, either in index
 * order or, on request, from the lowest Z to the highest. One location array is reused across
 * calls. The visitor receives this traverser together with the caller's state and flag, which pass
 * through unchanged.
 */
package com.mellenex.support;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class ViewTreeTraverser implements AdViewProcessor {
    
    /**
     * Every getBoundingRect call reuses this array to receive the screen x and y, so no array is
     * allocated per call.
     */
    public final int[] location;

    public ViewTreeTraverser() {
        this.location = new int[2];
    }

    @Override
    public final JSONObject getBoundingRect(View view) {
        // A null view gives zeros for position and size instead of throwing.
        if (view == null) {
            return com.iab.omid.library.mmadbridge.utils.a.a(0, 0, 0, 0);
        } else {
            int width = view.getWidth();
            int height = view.getHeight();
            int[] location = this.location;
            view.getLocationOnScreen(location);
            return com.iab.omid.library.mmadbridge.utils.a.a(location[0], location[1], width, height);
        }
    }

    @Override 
    public final void traverseChildren(View view, JSONObject state, AdViewProcessor.ChildVisitor visitor, boolean sortByZ, boolean childFlag) {
        // A view that is not a ViewGroup has no children, so nothing is visited.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            if (sortByZ) {
                // group children by elevation and visit them from the lowest Z upwards
                HashMap viewsByZ = new HashMap();
                // Children with equal Z share a bucket and keep their index order; for example, Z
                // values 2, 0, 2 for children 0 to 2 visit child 1, then child 0, then child 2.
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childAt = viewGroup.getChildAt(i);
                    ArrayList views = (ArrayList) viewsByZ.get(Float.valueOf(childAt.getZ()));
                    if (views == null) {
                        views = new ArrayList();
                        viewsByZ.put(Float.valueOf(childAt.getZ()), views);
                    }
                    views.add(childAt);
                }
                ArrayList zValues = new ArrayList(viewsByZ.keySet());
                Collections.sort(zValues);
                Iterator zIterator = zValues.iterator();
                while (zIterator.hasNext()) {
                    Iterator viewIterator = ((ArrayList) viewsByZ.get((Float) zIterator.next())).iterator();
                    while (viewIterator.hasNext()) {
                        visitor.visit((View) viewIterator.next(), this, state, childFlag);
                    }
                }
            } else {
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    visitor.visit(viewGroup.getChildAt(i), this, state, childFlag);
                }
            }
        }
    }
}
