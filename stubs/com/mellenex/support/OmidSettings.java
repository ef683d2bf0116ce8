// Stand-in for Open Measurement SDK type OmidSettings (missing from the tree): only the members that com.mellenex.support.OmidLogger names, in branches no job runs.
package com.mellenex.support;

public final class OmidSettings {
    public static boolean debug = false;
}
