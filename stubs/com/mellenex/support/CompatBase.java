// Stand-in for a third-party library type CompatBase (missing from the tree): only the members that com.mellenex.support.DeprecatedCompatBase names, in branches no job runs.
package com.mellenex.support;

public class CompatBase {
}
