// Stand-in for JaCoCo type ExecutionDataConsumer (missing from the tree): only the members that com.mellenex.support.ProbeRegistry names, in branches no job runs.
package com.mellenex.support;

public interface ExecutionDataConsumer {
}
