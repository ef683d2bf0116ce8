// Stand-in for Play services app set internal com.google.android.gms.appset.AppSetIdInfo: only the members that com.mellenex.support.TaggedListener names, in branches no job runs.
package com.google.android.gms.appset;

public class AppSetIdInfo {
}
