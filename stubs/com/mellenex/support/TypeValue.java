// Stand-in for a third-party library type TypeValue (missing from the tree): only the members that com.mellenex.support.TypeRef names, in branches no job runs.
package com.mellenex.support;

public interface TypeValue {
}
