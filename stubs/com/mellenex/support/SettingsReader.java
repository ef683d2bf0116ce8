// Stand-in for Open Measurement SDK type SettingsReader (missing from the tree): only the members that com.mellenex.support.AdSdkInitializer names, in branches no job runs.
package com.mellenex.support;

public class SettingsReader {
}
