// Stand-in for an ad SDK type Placement (missing from the tree): only the members that com.mellenex.support.AdOptions names, in branches no job runs.
package com.mellenex.support;

public enum Placement {
    STANDALONE
}
