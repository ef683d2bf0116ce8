// Stand-in for JaCoCo internal org.jacoco.core.analysis.e: only the members that com.mellenex.support.AnalysisMarker names, in branches no job runs.
package org.jacoco.core.analysis;

public interface e {
}
