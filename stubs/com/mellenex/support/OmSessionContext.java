// Stand-in for Open Measurement SDK type OmSessionContext (missing from the tree): only the members that com.mellenex.support.OmAdSession names, in branches no job runs.
package com.mellenex.support;

public class OmSessionContext {
}
