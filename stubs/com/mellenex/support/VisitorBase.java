// Stand-in for ASM type VisitorBase (missing from the tree): only the members that com.mellenex.support.ClassNodeBase names, in branches no job runs.
package com.mellenex.support;

public class VisitorBase {
    public VisitorBase(int api) {
    }
}
