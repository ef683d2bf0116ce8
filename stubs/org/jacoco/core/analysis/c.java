// Stand-in for JaCoCo internal org.jacoco.core.analysis.c: only the members that com.mellenex.support.CoverageResult names, in branches no job runs.
package org.jacoco.core.analysis;

public class c {
}
