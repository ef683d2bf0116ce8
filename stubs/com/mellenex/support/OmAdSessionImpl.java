// Stand-in for Open Measurement SDK type OmAdSessionImpl (missing from the tree): only the members that com.mellenex.support.OmAdSession names, in branches no job runs.
package com.mellenex.support;

public class OmAdSessionImpl {
    public final OmSessionContext context;
    public final OmSessionConfig config;

    public OmAdSessionImpl(OmSessionContext context, OmSessionConfig config) {
        this.context = context;
        this.config = config;
    }
}
