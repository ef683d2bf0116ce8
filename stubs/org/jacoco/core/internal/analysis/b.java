// Stand-in for JaCoCo internal org.jacoco.core.internal.analysis.b: only the members that com.mellenex.support.CoverageProvider names, in branches no job runs.
package org.jacoco.core.internal.analysis;

public class b {
}
