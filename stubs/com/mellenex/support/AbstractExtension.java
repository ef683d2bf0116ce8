// Stand-in for a third-party library type AbstractExtension (missing from the tree): only the members that com.mellenex.support.ExtensionBase names, in branches no job runs.
package com.mellenex.support;

public class AbstractExtension {
}
