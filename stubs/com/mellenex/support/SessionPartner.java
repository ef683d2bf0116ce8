// Stand-in for Open Measurement SDK type SessionPartner (missing from the tree): only the members that com.mellenex.support.OmidSessionBase names, in branches no job runs.
package com.mellenex.support;

public class SessionPartner {
}
