// Stand-in for Open Measurement SDK type InitState (missing from the tree): only the members that com.mellenex.support.SdkInitializer and com.mellenex.support.OmidSessionBase names, in branches no job runs.
package com.mellenex.support;

public class InitState {
    public boolean initialized;
}
