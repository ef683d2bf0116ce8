/*
 * Collects execution data per class id. register returns the single ExecutionData for an id: on
 * first use it creates the entry and records the class name, and on later calls it checks that the
 * id, name and probe count agree, throwing IllegalStateException on any mismatch.
 */
package com.mellenex.support;

import java.util.HashMap;
import java.util.HashSet;

public final class ProbeRegistry implements ExecutionDataConsumer {
    /**
     * Keyed by the boxed Long id; classNames gets the name of each class when its id is first
     * registered.
     */
    public final HashMap probesById = new HashMap();

    public final HashSet classNames = new HashSet();

    public final ExecutionData register(int probeCount, String classExecClassName, Long cid) {
        HashMap idMap = this.probesById;
        ExecutionData data = (ExecutionData) idMap.get(cid);
        // First sight of an id creates and stores its entry; a repeat returns the stored one after
        // the checks below.
        if (data == null) {
            data = new ExecutionData(cid, classExecClassName, probeCount);
            idMap.put(cid, data);
            this.classNames.add(classExecClassName);
        } else {
            long aidOld = data.id;
            long aidNew = cid;
            if (aidOld != aidNew) {
                // %016x prints each id as 16 hex digits with leading zeros.
                throw new IllegalStateException(String.format("Different ids (%016x and %016x).", aidOld, aidNew));
            }
            String nOld = data.name;
            String nNew = classExecClassName;
            if (!nOld.equals(nNew)) {
                throw new IllegalStateException(String.format("Different class names %s and %s for id %016x.", nOld, nNew, aidNew));
            }
            // For example, a class first registered with 12 probes and later with 14 throws here
            // instead of returning an array of the wrong size.
            if (data.probes.length != probeCount) {
                throw new IllegalStateException(String.format("Incompatible execution data for class %s with id %016x.", nNew, aidNew));
            }
        }
        return data;
    }
}
