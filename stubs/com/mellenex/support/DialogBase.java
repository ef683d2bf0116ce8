// Stand-in for a third-party library type DialogBase (missing from the tree): only the members that com.mellenex.support.EmptyDialogBase names, in branches no job runs.
package com.mellenex.support;

public class DialogBase {
}
