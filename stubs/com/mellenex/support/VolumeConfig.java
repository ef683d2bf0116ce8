// Stand-in for a third-party library type VolumeConfig (missing from the tree): only the members that com.mellenex.support.VolumeObserver names, in branches no job runs.
package com.mellenex.support;

public class VolumeConfig {
}
