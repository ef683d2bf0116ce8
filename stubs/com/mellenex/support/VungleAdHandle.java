// Stand-in for Vungle SDK internal com.mellenex.support.VungleAdHandle: only the members that com.mellenex.support.TaskRunner names, in branches no job runs.
package com.mellenex.support;

public class VungleAdHandle {
}
