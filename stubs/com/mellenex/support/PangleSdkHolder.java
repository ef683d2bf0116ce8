// Stand-in for Pangle SDK type PangleSdkHolder (missing from the tree): only the members that com.mellenex.support.ChildDirectedConfigurator names, in branches no job runs.
package com.mellenex.support;

public class PangleSdkHolder {
}
