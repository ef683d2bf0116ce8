// Stand-in for Open Measurement SDK type ViewPurpose (missing from the tree): only the members that com.mellenex.support.ViewSession names, in branches no job runs.
package com.mellenex.support;

public enum ViewPurpose {
    OTHER
}
