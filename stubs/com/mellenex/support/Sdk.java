// Stand-in for a third-party library type Sdk (missing from the tree): only the members that com.mellenex.support.RepeatableMethodMarker names, in branches no job runs.
package com.mellenex.support;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Sdk {
}
