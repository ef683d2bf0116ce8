package com.mellenex.support;

/**
 * View model of the video clean screen: the shared scan state and progress of
 * ProgressViewModel.
 */
public class VideoCleanViewModel extends ProgressViewModel {
}
