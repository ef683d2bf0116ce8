// Stand-in for a third-party library type PreloadedComponent (missing from the tree): only the members that com.mellenex.support.StaticInitLoader names, in branches no job runs.
package com.mellenex.support;

public class PreloadedComponent {
}
