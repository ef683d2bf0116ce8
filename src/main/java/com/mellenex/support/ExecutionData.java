/*
 * Holds an id, a name and a probe array sized at construction with every flag false. The
 * references are final, but the flags can still be set. toString prints the id as sixteen hex
 * digits.
 */
package com.mellenex.support;

public final class ExecutionData {
    public final long id;
    public final String name;
    public final boolean[] probes;

    public ExecutionData(long id, String name, int probecount) {
        this.id = id;
        this.name = name;
        this.probes = new boolean[probecount];
    }

    @Override
    public String toString() {
        String name = this.name;
        long id = this.id;
        return String.format("ExecutionData[name=%s, id=%016x]", name, Long.valueOf(id));
    }
}
