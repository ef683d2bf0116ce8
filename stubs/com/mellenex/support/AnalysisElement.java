// Stand-in for JaCoCo type AnalysisElement (missing from the tree): only the members that com.mellenex.support.CoverageResult names, in branches no job runs.
package com.mellenex.support;

public interface AnalysisElement {
}
