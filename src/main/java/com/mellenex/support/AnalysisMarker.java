/*
 * Declares a marker interface that adds no members to its parent.
 */
package com.mellenex.support;

public interface AnalysisMarker extends org.jacoco.core.analysis.e {}
