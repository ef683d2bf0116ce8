// Stand-in for Open Measurement SDK type DeviceStatus (missing from the tree): only the members that com.mellenex.support.ViewVisibilityTracker names, in branches no job runs.
package com.mellenex.support;

public enum DeviceStatus {
    UNKNOWN,
    NO_OUTPUT
}
