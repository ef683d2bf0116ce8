// Stand-in for Open Measurement SDK type ChildViewTracker (missing from the tree): only the members that com.mellenex.support.ViewVisibilityTracker names, in branches no job runs.
package com.mellenex.support;

public interface ChildViewTracker extends ViewTracker {
}
