// Stand-in for the cleaning SDK type ClearHelperBase (missing from the tree): only the members that com.mellenex.support.DefaultClearHelper names, in branches no job runs.
package com.mellenex.support;

public class ClearHelperBase {
}
