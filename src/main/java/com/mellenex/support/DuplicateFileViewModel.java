package com.mellenex.support;

/**
 * View model of the duplicate-file clean screen: the shared scan state and progress of
 * ProgressViewModel.
 */
public class DuplicateFileViewModel extends ProgressViewModel {
}
