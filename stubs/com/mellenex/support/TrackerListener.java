// Stand-in for Open Measurement SDK type TrackerListener (missing from the tree): only the members that com.mellenex.support.TrackerState names, in branches no job runs.
package com.mellenex.support;

public interface TrackerListener {
}
