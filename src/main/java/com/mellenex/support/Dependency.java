/*
 * Immutable value describing one dependency: its class, whether it is required, optional or a set,
 * and how it is injected. Equality and hashing use all three fields, so instances work as map or
 * set keys.
 */
package com.mellenex.support;

public final class Dependency {
    public final Class<?> type;
    
    /**
     * 1 means required and 0 optional; toString prints any other value as set.
     */
    public final int required;
    
    /**
     * 0 is direct, 1 provider and 2 deferred; the constructor accepts any value, but toString
     * throws AssertionError for the rest.
     */
    public final int injection;

    public Dependency(Class<?> type, int required, int injection) {
        this.type = type ;
        this.required = required ;
        this.injection = injection ;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result ;
        if (o instanceof Dependency) { 
            Dependency other = (Dependency) o;
            // Class objects are compared by identity, which agrees with Class.hashCode because
            // Class does not override it.
            if (this.type == other.type && this.required == other.required && this.injection == other.injection) {
                result = true;
                return result;
            }
        }

        result = false;
        return result;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields with the multiplier 1000003, and int overflow simply wraps; type must
        // be non-null, or this throws NullPointerException.
        return ((type.hashCode() ^ 1000003) * 1000003 ^ required) * 1000003 ^ injection;
    }

    @Override 
    public final String toString() {
        StringBuilder sbuilder = new StringBuilder();
        sbuilder.append("Dependency{anInterface=");
        sbuilder.append(this.type);
        sbuilder.append(", type=");
        sbuilder.append(this.required == 1 ? "required" : (this.required == 0 ? "optional" : "set"));
        sbuilder.append(", injection=");
        String injectionName;
        switch(this.injection) {
            case 0:
                injectionName = "direct";
                break;
            case 1:
                injectionName = "provider";
                break;
            case 2:
                injectionName = "deferred";
                break;
            default:
                StringBuilder message = new StringBuilder();
                message.append("Unsupported injection: ");
                message.append(this.injection);
                throw new AssertionError(message.toString());
        }
        sbuilder.append(injectionName);
        sbuilder.append("}");
        return sbuilder.toString() ;
    }

}
