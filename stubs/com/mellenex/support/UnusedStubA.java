// Stand-in for Open Measurement SDK type UnusedStubA (missing from the tree): only the members that com.mellenex.support.SdkInitializer names, in branches no job runs.
package com.mellenex.support;

public class UnusedStubA {
}
