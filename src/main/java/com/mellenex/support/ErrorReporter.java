package com.mellenex.support;

/**
 * The photo SDK's error reporter hook (ErrorHandler.reporter); errors are written to the SDK's
 * local error log by ErrorHandler.report while ErrorHandler.reportEnabled is on.
 */
public class ErrorReporter {
}
