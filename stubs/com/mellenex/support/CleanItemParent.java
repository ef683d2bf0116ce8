// Stand-in for the cleaning SDK type CleanItemParent (missing from the tree): only the members that com.mellenex.support.CleanItemBase names, in branches no job runs.
package com.mellenex.support;

public class CleanItemParent {
}
