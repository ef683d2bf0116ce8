/*
 * Extends org.jacoco.core.analysis.c and implements AnalysisElement without adding any members.
 */
package com.mellenex.support;

public class CoverageResult  extends org.jacoco.core.analysis.c implements AnalysisElement{
}
