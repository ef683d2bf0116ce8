/*
 * Interface returning instruction coverage and branch coverage, each as a JaCoCo analysis type.
 */
package com.mellenex.support;

public interface CoverageProvider {

    org.jacoco.core.internal.analysis.b getInstructionCoverage();

    org.jacoco.core.internal.analysis.b getBranchCoverage();

}
