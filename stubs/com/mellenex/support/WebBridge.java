// Stand-in for Open Measurement SDK type WebBridge (missing from the tree): only the members that com.mellenex.support.WebSession names, in branches no job runs.
package com.mellenex.support;

public class WebBridge {
}
