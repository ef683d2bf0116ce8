// Stand-in for Open Measurement SDK type SdkHelper (missing from the tree): only the members that com.mellenex.support.SdkManager names, in branches no job runs.
package com.mellenex.support;

public class SdkHelper {
}
