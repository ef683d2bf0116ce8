// Stand-in for Open Measurement SDK type AdViewProcessor (missing from the tree): only the members that com.mellenex.support.ViewTreeTraverser names, in branches no job runs.
package com.mellenex.support;

import android.view.View;

import org.json.JSONObject;

public interface AdViewProcessor {
    JSONObject getBoundingRect(View view);

    void traverseChildren(View view, JSONObject state, ChildVisitor visitor, boolean sortByZ, boolean childFlag);

    interface ChildVisitor {
        void visit(View child, AdViewProcessor processor, JSONObject state, boolean childFlag);
    }
}
